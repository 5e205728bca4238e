/*
 * Base activity that sets mActivity to itself after super.onCreate, so subclasses can reach the
 * activity through that field.
 */
package code.view;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {
    protected BaseActivity mActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.mActivity = this;
    }

}
