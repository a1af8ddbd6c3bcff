/*
 * Defines two IBufferKey enums, Global and Method, whose overrides give the framework a starting
 * point and a minimum and maximum number for each key group. The values are fixed per enum, so
 * every constant inside one enum reports the same three numbers.
 */
package site.brarinor.common.core;

import cn.cerc.mis.core.IBufferKey;

public class BrarinorBuffer {
    // 全局缓存
    public static enum Global implements IBufferKey {
        SHOP, // 用于记录每个用户的店铺列表
        USER, // 记录每个用户的基本资料
        ;

        /**
         * Global reports starting point 2000 with a range of 0 to 4, and Method reports 2020 with
         * both bounds 2.
         */
        @Override
        public int getStartingPoint() {
            return 2000;
        }

        @Override
        public int getMinimumNumber() {
            return 0;
        }

        @Override
        public int getMaximumNumber() {
            return 4;
        }
    }

    // 临时缓存
    public static enum Method implements IBufferKey {
        Temp, // 临时缓存
        ;

        @Override
        public int getStartingPoint() {
            return 2020;
        }

        @Override
        public int getMinimumNumber() {
            return 2;
        }

        @Override
        public int getMaximumNumber() {
            return 2;
        }
    }

}
