/*
 * Maps integer codes to constants: each constant stores its own code, and valueOf(int) scans
 * values() for it, throwing RuntimeException when none matches.
 */
package site.brarinor.common.db;

public enum ManualDataType {
    富文本(0),
    流程图(1),
    其他(2),
    ;

    int key;

    public int getKey() {
        return key;
    }

    ManualDataType(int key) {
        this.key = key;
    }

    public static ManualDataType valueOf(int key) {
        for (ManualDataType state : values()) {
            if (state.getKey() == key)
                return state;
        }
        throw new RuntimeException(String.format("模块操作说明数据类型异常，异常数据类型代码 %d", key));
    }
}
