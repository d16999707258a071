/*
 * Checks that LimitUtils.getLimitTime gives 23000 for ("1", "1") but 10000 for ("7", "1"), so only
 * the first argument differs.
 */
package com.lantenix.training.limitread;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class LimitUtilsTest {

    @Test
    public void timeLimitDependsOnModuleAndText() {
        assertEquals(23000, LimitUtils.getLimitTime("1", "1"));
        assertEquals(10000, LimitUtils.getLimitTime("7", "1"));
    }
}
