// Stand-in for the cn.cerc framework's Utils: only the helpers that this library calls.
package cn.cerc.core;

import java.util.concurrent.ThreadLocalRandom;

public class Utils {

    public static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }

    // a string of the given number of random digits
    public static String getNumRandom(int length) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++)
            sb.append(ThreadLocalRandom.current().nextInt(10));
        return sb.toString();
    }
}
