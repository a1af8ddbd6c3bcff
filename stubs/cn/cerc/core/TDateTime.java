// Stand-in for the cn.cerc framework's TDateTime: a point in time, printed as yyyy-MM-dd HH:mm:ss.
package cn.cerc.core;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

public class TDateTime {
    private final LocalDateTime time;

    private TDateTime(LocalDateTime time) {
        this.time = time;
    }

    public static TDateTime now() {
        return new TDateTime(LocalDateTime.now());
    }

    public String format(String pattern) {
        return time.format(DateTimeFormatter.ofPattern(pattern));
    }

    @Override
    public String toString() {
        return format("yyyy-MM-dd HH:mm:ss");
    }
}
