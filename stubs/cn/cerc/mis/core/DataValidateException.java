// Stand-in for the cn.cerc framework's DataValidateException: a checked exception for invalid data.
package cn.cerc.mis.core;

public class DataValidateException extends Exception {
}
