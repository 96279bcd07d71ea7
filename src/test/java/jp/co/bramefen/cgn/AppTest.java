/*
 * Robolectric tests check that the generated resource ids resolve to packaged drawables and raw
 * files, and that the manifest both declares and requests its own signature-level C2D_MESSAGE
 * permission. Every test reads from one shared application context.
 */
package jp.co.bramefen.cgn;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import java.lang.reflect.Field;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
	/**
	 * Robolectric builds this application from the app's manifest and resources before each test
	 * runs.
	 */
	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void drawablesAndAppIconAndBanner() throws Exception {
		// Reflection reaches every public field of the generated class, so a newly added drawable
		// is checked without changing this test.
		for (Field field : R.drawable.class.getFields()) {
			// The null receiver works because the generated fields are static.
			int id = field.getInt(null);
			assertEquals(field.getName(), context.getResources().getResourceEntryName(id));
			assertNotNull(context.getDrawable(id));
		}
		ApplicationInfo app = context.getApplicationInfo();
		assertEquals(R.drawable.icon, app.icon);
		assertEquals(R.drawable.banner, app.banner);
	}

	@Test
	public void rawFilesOpen() throws Exception {
		for (Field field : R.raw.class.getFields()) {
			int id = field.getInt(null);
			assertEquals(field.getName(), context.getResources().getResourceEntryName(id));
			// A first read of -1 means an empty stream, so each raw file must hold at least one
			// byte.
			assertNotEquals(-1, context.getResources().openRawResource(id).read());
		}
	}

	@Test
	public void holdsItsC2dMessagePermission() throws Exception {
		PackageManager pm = context.getPackageManager();
		PermissionInfo permission = pm.getPermissionInfo(Manifest.permission.C2D_MESSAGE, 0);
		assertEquals("jp.co.bramefen.cgn", permission.packageName);
		// Signature protection limits the permission to apps signed with this app's certificate.
		assertEquals(PermissionInfo.PROTECTION_SIGNATURE, permission.getProtection());
		String[] requested = pm.getPackageInfo("jp.co.bramefen.cgn", PackageManager.GET_PERMISSIONS).requestedPermissions;
		assertTrue(Arrays.asList(requested).contains(Manifest.permission.C2D_MESSAGE));
	}
}
