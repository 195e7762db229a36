/*
 * Builds report query strings by appending an object's fields reflectively to a prefix.
 */
package com.ds.report;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * 数据上报的地址与参数拼接
 */
public class ReportService {

    /**
     * 上报地址前缀，后接上报类型（如 ods_uid_login_log）
     */
    public static final String REPORT_URL = "https://report.host.example/ods/";

    /**
     * 在 params 后为 info 的每个字段（公有、私有）追加 &字段名=值
     */
    public String addParams(String params, Object info) {
        StringBuilder builder = new StringBuilder(params);
        // Only fields declared by info's own class are read, so a LoginReturn adds nothing,
        // because ret and msg live in BaseData. The order follows getDeclaredFields, which the JDK
        // does not promise to be declaration order.
        for (Field field : info.getClass().getDeclaredFields()) {
            // Leaves out static constants and fields added by the compiler, such as an inner
            // class's reference to its outer instance.
            if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()) {
                continue;
            }
            field.setAccessible(true);
            try {
                // Values are appended as String.valueOf text without encoding, so a null field
                // appears as name=null.
                builder.append('&').append(field.getName()).append('=').append(field.get(info));
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return builder.toString();
    }
}
