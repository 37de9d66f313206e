package com.dralatec.interfaces;

/**
 * 输出日志
 * <p>
 */
public interface OnPrintLogListener {
    /**
     * open and close switch output on and off. println takes an explicit priority instead of a
     * fixed level.
     */
    void open();  //开启
    void close(); //关闭
    void v(String tag, String msg);  // verbose
    void d(String tag, String msg);  // debug
    void i(String tag, String msg);  // info
    void w(String tag, String msg);  // warn
    void e(String tag, String msg);  // error
    void println(int priority, String tag, String msg);   //自定义 type
}
