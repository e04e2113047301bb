/*
 * Checks the data-binding mapper against the app's real layouts under Robolectric. A tag of the
 * form "layout/<name>_0" maps to a layout id, and getDataBinder accepts a root only when its tag
 * matches that id. Unmapped layouts give an id of 0 or a null binder. Each test instance gets the
 * application context and a fresh mapper.
 */
package android.databinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.norvador.parking.R;
import com.norvador.parking.databinding.ActivityLoginBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final DataBinderMapperImpl mapper = new DataBinderMapperImpl();

    @Test
    public void knownLayoutWithItsTagBindsItsViews() {
        // DataBindingUtil.inflate goes through the mapper, and non-null view fields show that the
        // generated binding found its views.
        ActivityLoginBinding b = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.activity_login, null, false);
        assertNotNull(b.detLoginPhoneNumber);
        assertNotNull(b.etLoginVerificationCode);
        assertEquals(R.layout.activity_login, mapper.getLayoutId("layout/activity_login_0"));
    }

    @Test
    public void everyMappedLayoutBindsThroughItsTag() throws Exception {
        int bound = 0;
        // Every R.layout field is read by reflection, and a layout id of 0 from the mapper marks a
        // layout without binding, which is skipped.
        for (Field f : R.layout.class.getFields()) {
            String tag = "layout/" + f.getName() + "_0";
            if (mapper.getLayoutId(tag) == 0) {
                continue;
            }
            View root = LayoutInflater.from(context).inflate(f.getInt(null), null, false);
            // The inflated root must carry exactly the tag the mapper keys on; the layout name is
            // the assertion message, so a failure names the layout.
            assertEquals(f.getName(), tag, root.getTag());
            assertNotNull(f.getName(), mapper.getDataBinder(null, root, f.getInt(null)));
            bound++;
        }
        // Only binding layouts are counted, so adding or removing one changes this expected total.
        assertEquals(54, bound);
    }

    @Test
    public void wrongOrMissingTagThrowsAndUnknownIdGivesNull() {
        View view = new LinearLayout(context);
        // The tag belongs to another layout, and the error must name the tag that was found.
        view.setTag("layout/activity_message_0");
        try {
            mapper.getDataBinder(null, view, R.layout.activity_login);
            fail();
        } catch (IllegalArgumentException e) {
            assertTrue(e.getMessage().contains("activity_message_0"));
        }
        // A null tag must fail with a plain RuntimeException; the IllegalArgumentException catch
        // comes first because it is the subclass and would otherwise be caught by the broader
        // catch.
        view.setTag(null);
        try {
            mapper.getDataBinder(null, view, R.layout.activity_login);
            fail();
        } catch (IllegalArgumentException e) {
            fail("a missing tag is not a wrong tag");
        } catch (RuntimeException e) {
            assertEquals("view must have a tag", e.getMessage());
        }
        // activity_splash has no binding, so it gets a null binder and a layout id of 0.
        assertNull(mapper.getDataBinder(null, view, R.layout.activity_splash));
        assertEquals(0, mapper.getLayoutId("layout/activity_splash_0"));
    }
}
