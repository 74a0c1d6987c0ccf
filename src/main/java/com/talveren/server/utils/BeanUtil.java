/*
 * Copies field values from one object into another by reflection, pairing fields that share a name
 * and a declared type. Fields whose type names a class outside java packages are treated as nested
 * objects. Their non-null values are gathered and then copied into the same target by recursive
 * calls, so a flat target can be filled from a source that nests its data. Only fields declared
 * directly on each class take part; inherited fields are ignored.
 */
package com.talveren.server.utils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class BeanUtil {

    public static void copyPropertie(Object source, Object target) {
        Class sourceClazz = source.getClass();
        Class targetClazz = target.getClass();

        Field[] sourceFileds = sourceClazz.getDeclaredFields();
        Field[] targetFileds = targetClazz.getDeclaredFields();

        List list1 = new ArrayList();

        // For each target field every source field is scanned, so the work grows with the product
        // of the two field counts.
        for (int i = 0; i < targetFileds.length; ++i) {
            Field targetField = targetFileds[i];
            targetField.setAccessible(true);

            for (int j = 0; j < sourceFileds.length; ++j) {
                Field sourceField = sourceFileds[j];
                sourceField.setAccessible(true);
                try {
                    // A primitive's type string such as "int" has no dot, and "class
                    // java.lang.String" or "java.util.List<...>" contains "java", so both count as
                    // plain values; any other dotted type is treated as a nested object.
                    if (sourceField.getGenericType().toString().contains("java") ||
                            !sourceField.getGenericType().toString().contains(".")) {
                        if (sourceField.getName().equals(targetField.getName())) {
                            // A shared name is not enough: an int source field is skipped for an
                            // Integer target field, because the two Class objects differ.
                            if (sourceField.getType() == targetField.getType()) {
                                targetField.set(target, sourceField.get(source));
                            }
                        }
                    } else if (sourceField.get(source) != null) {
                        // Nested custom objects are copied into the target recursively
                        list1.add(sourceField.get(source));
                    }
                } catch (Exception e) {
                    // A failing field is logged and skipped, and the loop goes on with the
                    // remaining fields.
                    e.printStackTrace();
                }
            }
        }

        for (Object object : list1)
            copyPropertie(object, target);
    }
}
