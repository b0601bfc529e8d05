/*
 * Pins down CredentialUtils' input checks, password hash and two time formats with fixed example
 * values under the Robolectric runner.
 */
package com.qualevik.chq.qipei.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;

/** The checks and formats the login, register and list screens call. */
@RunWith(RobolectricTestRunner.class)
public class CredentialUtilsTest {

    @Test
    public void phoneAndPasswordChecks() {
        // An eleven-digit number starting 13 passes; changing the second digit to 2 or dropping a
        // digit fails.
        assertTrue(CredentialUtils.isMobileNumber("13812345678"));
        assertFalse(CredentialUtils.isMobileNumber("12812345678"));
        assertFalse(CredentialUtils.isMobileNumber("1381234567"));
        assertTrue(CredentialUtils.isAlphanumeric("abc123"));
        // Five characters fail where six pass, and an inner space fails, so both length and
        // character set are checked.
        assertFalse(CredentialUtils.isAlphanumeric("abc12"));
        assertFalse(CredentialUtils.isAlphanumeric("abc 123"));
    }

    @Test
    public void passwordIsSentAsLowerCaseMd5() {
        assertEquals("e14fcd72fc01736928c70c08a0328de5", CredentialUtils.md5("123456"));
    }

    @Test
    public void timesAreShownInTheAppsFormat() {
        // The extra minute keeps the gap past two hours while the check runs. 3725 seconds is 3600
        // + 120 + 5, hence one hour, two minutes and five seconds.
        String twoHoursAgo = CredentialUtils.compactFormat.format(new Date(System.currentTimeMillis() - 2 * 3600 * 1000 - 60000));
        assertEquals("2小时前", CredentialUtils.formatTimeAgo(twoHoursAgo));
        assertEquals("1小时2分5秒", CredentialUtils.formatDuration(3725));
    }
}
