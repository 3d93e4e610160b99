/*
 * Robolectric tests of the generated project class. Launching its launcher activity must open
 * WIN_Home, replace the unallocated global with a WDEntier4 and set the action bar title. A boot
 * broadcast must start the launcher in a new task with a boot extra set. The window must be
 * refused before it is opened, and each platform measure must return a fixed value.
 */
package com.mycompany.botika_bulakanon.wdgen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.EWDInfoPlateforme;
import fr.pcsoft.wdjava.core.types.WDEntier4;

@RunWith(RobolectricTestRunner.class)
public class GWDPBotika_BulakanonTest {

    @Test
    public void launcherOpensWinHomeBelowTheActionBar() {
        // Reset to the unallocated marker first, so the later instanceof check proves that this
        // launch assigned the variable, not an earlier test.
        GWDPBotika_Bulakanon.vWD_myCrud = WDVarNonAllouee.ref;
        // setup() drives the activity through create, start and resume, so onCreate has built and
        // launched the project before the assertions run.
        Activity activity = Robolectric.buildActivity(GWDPBotika_Bulakanon.WDLanceur.class).setup().get();

        assertNotNull(GWDPBotika_Bulakanon.getInstance().getWIN_Home());
        assertTrue(GWDPBotika_Bulakanon.vWD_myCrud instanceof WDEntier4);
        assertEquals("Botika Bulakanon", activity.getActionBar().getTitle().toString());
    }

    @Test
    public void bootCompletedStartsTheLauncherInANewTask() {
        Application application = RuntimeEnvironment.getApplication();
        application.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // Idling the main looper delivers the queued broadcast, so its receiver has run before the
        // started intent is read.
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = shadowOf(application).getNextStartedActivity();
        assertEquals(GWDPBotika_Bulakanon.WDLanceur.class.getName(), started.getComponent().getClassName());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertTrue(started.getBooleanExtra("EXTRA_BOOT_START", false));
        // Creating the launcher from the received intent checks that the boot path also ends with
        // WIN_Home open.
        Robolectric.buildActivity(GWDPBotika_Bulakanon.WDLanceur.class, started).setup();
        assertNotNull(GWDPBotika_Bulakanon.getInstance().getWIN_Home());
    }

    @Test
    public void windowIsRefusedUntilOpened() {
        try {
            // A project that was built but never launched has not opened its window, so access
            // must fail with an error naming it.
            new GWDPBotika_Bulakanon().getWIN_Home();
            fail();
        } catch (IllegalStateException e) {
            assertTrue(e.getMessage().contains("WIN_Home"));
        }
    }

    @Test
    public void platformInfoAnswersEachMeasure() {
        GWDPBotika_Bulakanon project = new GWDPBotika_Bulakanon();
        // Indexed by ordinal, so this array must list its values in EWDInfoPlateforme's
        // declaration order.
        int[] expected = {160, 48, 0, 25, 25, 650, 360};
        for (EWDInfoPlateforme info : EWDInfoPlateforme.values()) {
            assertEquals(info.name(), expected[info.ordinal()], project.getInfoPlateforme(info));
        }
    }
}
