/*
 * Lists the binding sources, loads each class by name and calls its static inflate(LayoutInflater)
 * through reflection, then checks that a root view comes back.
 */
package com.alvizo.android.databinding;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.viewbinding.ViewBinding;

import com.alvizo.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/** Every binding class inflates its own layout: a layout that lacks a bound id or type fails here. */
@RunWith(RobolectricTestRunner.class)
public class BindingInflateTest {

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        // The app theme is applied so that theme attributes referenced by the layouts can resolve.
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        // The path is relative, so the test must run with the module folder as its working
        // directory.
        String[] files = new File("src/main/java/com/alvizo/android/databinding").list();
        // Requiring at least 41 files stops a wrong or near-empty folder from passing without
        // checking anything.
        assertTrue(files.length >= 41);
        for (String file : files) {
            Class<?> binding = Class.forName("com.alvizo.android.databinding." + file.replace(".java", ""));
            ViewBinding inflated = (ViewBinding) binding.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
            assertNotNull(file, inflated.getRoot());
        }
    }
}
