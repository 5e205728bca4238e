package code.main;

import code.view.BaseActivity;

public class RewardsActivity extends BaseActivity {
}
