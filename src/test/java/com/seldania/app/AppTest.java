/*
 * Robolectric tests that walk the app's generated resource classes by reflection and check that
 * each drawable and raw entry resolves to its own name and opens. They also check that the
 * manifest's icon and banner point at those drawables, and that this package defines its
 * C2D_MESSAGE permission at signature level and requests it.
 */
package com.seldania.app;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.content.res.Resources;
import java.lang.reflect.Field;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final Resources res = app.getResources();

    @Test
    public void everyDrawableLoadsAndTheAppHasIconAndBanner() throws Exception {
        for (Field f : R.drawable.class.getFields()) {
            int id = f.getInt(null);
            // Comparing names ties each field's id back to the same typed entry in this package.
            assertEquals("com.seldania.app:drawable/" + f.getName(), res.getResourceName(id));
            assertNotNull(res.getDrawable(id, null));
        }
        assertEquals(R.drawable.icon, app.getApplicationInfo().icon);
        assertEquals(R.drawable.banner, app.getApplicationInfo().banner);
    }

    @Test
    public void everyRawResourceOpens() throws Exception {
        for (Field f : R.raw.class.getFields()) {
            int id = f.getInt(null);
            assertEquals("com.seldania.app:raw/" + f.getName(), res.getResourceName(id));
            // Opening and closing proves the raw entry exists; its bytes are never read.
            res.openRawResource(id).close();
        }
    }

    @Test
    public void theAppDeclaresAndHoldsItsC2dMessagePermission() throws Exception {
        PackageManager pm = app.getPackageManager();
        // Manifest here is the app's generated class in this package, not the platform one.
        PermissionInfo info = pm.getPermissionInfo(Manifest.permission.C2D_MESSAGE, 0);
        assertEquals("com.seldania.app", info.packageName);
        // getProtection drops flag bits, so only the base protection level is compared.
        assertEquals(PermissionInfo.PROTECTION_SIGNATURE, info.getProtection());
        String[] held = pm.getPackageInfo("com.seldania.app", PackageManager.GET_PERMISSIONS).requestedPermissions;
        assertTrue(Arrays.asList(held).contains(Manifest.permission.C2D_MESSAGE));
    }
}
