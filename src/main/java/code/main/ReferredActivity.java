package code.main;

import code.view.BaseActivity;

public class ReferredActivity extends BaseActivity {
}
