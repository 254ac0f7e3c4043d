package com.android.xiu.widget.model.req;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A log from the ring tab goes out as a bell log built by transfrom; the user-segment flags go
 * with it as they were.
 */
@RunWith(RobolectricTestRunner.class)
public class LogSaveReqTest {

    @Test
    public void bellLogKeepsTheSecondAndSevenDayFlags() {
        LogSaveReq log = new LogSaveReq();
        log.setSecond_day_user(true);
        log.setSeven_day_user(false);
        BellLogReq bell = log.transfrom(log);
        assertTrue(bell.getSecond_day_user());
        assertFalse(bell.getSeven_day_user());

        log.setSecond_day_user(false);
        log.setSeven_day_user(true);
        bell = log.transfrom(log);
        assertFalse(bell.getSecond_day_user());
        assertTrue(bell.getSeven_day_user());
    }
}
