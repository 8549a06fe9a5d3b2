/*
 * Gives each test a fresh InstagramStandIn on its own port and stops it afterwards, so no server
 * outlives its test.
 */
package com.ixlera.instadl;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.InstagramStandIn;

/** Runs each test against the Instagram stand-in, serving the sample data. */
@RunWith(RobolectricTestRunner.class)
public abstract class StandInTest {
    protected InstagramStandIn standIn;

    @Before
    public void startStandIn() throws Exception {
        standIn = AppDriver.standIn();
    }

    @After
    public void stopStandIn() {
        // This also runs when the test fails.
        standIn.stop();
    }
}
