// Stand-in for the cn.cerc framework's TDate: a calendar date, printed as yyyy-MM-dd.
package cn.cerc.core;

import java.time.LocalDate;

public class TDate {
    private final LocalDate date;

    private TDate(LocalDate date) {
        this.date = date;
    }

    public static TDate today() {
        return new TDate(LocalDate.now());
    }

    @Override
    public String toString() {
        return date.toString();
    }
}
