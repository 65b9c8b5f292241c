/*
 * Reads a named field by reflection, searching the object's class and then each superclass up to
 * but excluding Object, and returns the first match's value or null.
 */
package com.torteren.batman.lib.utils;

import java.lang.reflect.Field;

public class ReflectUtils {
    public static Object getFieldValue(Object object, String fieldName) {
        Object value = null;

        // 遍历该类及其父类
        for (Class<?> clazz = object.getClass(); clazz != Object.class;
             clazz = clazz.getSuperclass()) {

            // A null result means either that no class declared the field or that the field holds
            // null, and callers cannot tell these apart.
            try {
                // 得到该属性
                Field field = clazz.getDeclaredField(fieldName);
                // 设置些属性是可以访问的
                field.setAccessible(true);
                // 得到此属性的值
                value = field.get(object);
                // 找到该属性就结束循环
                break;
            } catch (Exception e) {
                // 这里不用做处理，子类没有该字段，可能对应的父类有
            }
        }

        return value;
    }
}
