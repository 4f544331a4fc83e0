package com.tormelio.kurzbyjaco.core;

import com.tormelio.kurzbyjaco.TormeLio;

import org.junit.After;
import org.junit.Test;

import java.util.Properties;

import static org.junit.Assert.assertEquals;

/**
 * TormeLio.getString: dictionary lookup and the [[...]] substitution rule.
 */
public class TormeLioStringTest {

    @After
    public void tearDown() {
        TormeLio.dict = null;
    }

    @Test
    public void subsFillPlaceholdersInOrder() {
        Properties dict = new Properties();
        dict.put("greeting", "Hi [[name]], [[n]] new");
        dict.put("empty", "");
        TormeLio.dict = dict;

        assertEquals("Hi Ann, 3 new", TormeLio.getString("greeting", new String[]{"Ann", "3"}));
        // Surplus subs are ignored; unfilled placeholders stay.
        assertEquals("Hi Ann, 3 new", TormeLio.getString("greeting", new String[]{"Ann", "3", "x"}));
        assertEquals("Hi Ann, [[n]] new", TormeLio.getString("greeting", "Ann"));
        // A missing or empty entry gives the identifier back.
        assertEquals("missing_key", TormeLio.getString("missing_key", "Ann"));
        assertEquals("empty", TormeLio.getString("empty"));
    }
}
