/*
 * Checks how BLEScanner reads the group, beacon number and voltage from a raw advertising record
 * built by TestSupport. Records cut short, or holding a group number outside two letters, give no
 * value.
 */
package com.dravano.traveltogether.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dravano.traveltogether.TestSupport;

import org.junit.Test;

public class BLEScannerTest {
    private final BLEScanner scanner = BLEScanner.getInstance();

    @Test
    public void beaconFieldsAreReadFromTheirBytes() {
        // The voltage byte 0xC8 is 200 and reads as 0.2 volts.
        byte[] record = TestSupport.beaconRecord("TT", 300, 0xC8);
        assertEquals("TT", scanner.extractGroup(record));
        assertEquals(300, scanner.extractBeaconNumber(record));
        assertEquals(0.2, scanner.getVoltage(record), 1e-9);
    }

    @Test
    public void shortOrOddDataGivesNoValue() {
        byte[] record = TestSupport.beaconRecord("TT", 1, 1);
        // Each field needs its own minimum length. At 26 bytes the group is null, at 28 the beacon
        // number is -1 and at 29 the voltage is 0.
        assertNull(scanner.extractGroup(java.util.Arrays.copyOf(record, 26)));
        assertEquals(-1, scanner.extractBeaconNumber(java.util.Arrays.copyOf(record, 28)));
        assertEquals(0, scanner.getVoltage(java.util.Arrays.copyOf(record, 29)), 0);
        // 999 has three digits, so it names no pair of letters.
        record[25] = 0x03;
        record[26] = (byte) 0xE7;
        assertNull(scanner.extractGroup(record));
    }
}
