package com.jalnorix.cxf.app;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;

import org.junit.Test;

public class RTableTest {

    /** A name that both R classes hold must hold one value, or the wrong layout or view is inflated. */
    @Test
    public void handTableAgreesWithResourceTable() throws Exception {
        int compared = 0;
        for (Class<?> hand : R.class.getClasses()) {
            Class<?> built;
            try {
                built = Class.forName("com.valrerel.app.R$" + hand.getSimpleName());
            } catch (ClassNotFoundException e) {
                continue;
            }
            for (Field field : hand.getFields()) {
                try {
                    Field twin = built.getField(field.getName());
                    assertEquals(hand.getSimpleName() + "." + field.getName(), twin.getInt(null), field.getInt(null));
                    compared++;
                } catch (NoSuchFieldException e) {
                    // only in the first commit's table: res does not hold it
                }
            }
        }
        System.out.println("R fields compared: " + compared);
    }
}
