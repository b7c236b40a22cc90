/*
 * Reads each declared field of every nested class of R by reflection and checks that it has
 * package byte 0x7f, a type byte shared only with the other fields of its own nested class, and an
 * id unique within that class.
 */
package com.solvobex.claudiafitness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;

public class RTest {

  /** Every id is 0x7fTTEEEE: one type byte per nested class, one entry per name. */
  @Test
  public void idsKeepPackageTypeAndEntryApart() throws IllegalAccessException {
    Map<Integer, String> typeOwners = new HashMap<>();
    Class<?>[] types = R.class.getDeclaredClasses();
    assertTrue("R has no resource types", types.length > 0);
    for (Class<?> type : types) {
      Map<Integer, String> idOwners = new HashMap<>();
      Integer typeByte = null;
      for (Field field : type.getDeclaredFields()) {
        String name = type.getSimpleName() + "." + field.getName();
        int id = field.getInt(null);
        assertEquals(name + " package byte", 0x7f, id >>> 24);
        // Bits 16 to 23 hold the type byte, so 0x7f030001 gives 0x03.
        int thisType = (id >>> 16) & 0xff;
        // The first field fixes its class's type byte and claims it in typeOwners, so a later
        // class reusing that byte fails.
        if (typeByte == null) {
          typeByte = thisType;
          String other = typeOwners.put(typeByte, type.getSimpleName());
          assertNull(name + " shares its type byte with " + other, other);
        }
        assertEquals(name + " type byte", (int) typeByte, thisType);
        String other = idOwners.put(id, name);
        assertNull(name + " shares its id with " + other, other);
      }
      // A nested class without fields leaves typeByte null and fails here.
      assertTrue(type.getSimpleName() + " has no ids", typeByte != null);
    }
  }
}
