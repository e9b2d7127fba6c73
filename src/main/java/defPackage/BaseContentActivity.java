package defPackage;

import unnamed.CountdownDialogActivity;

public class BaseContentActivity extends CountdownDialogActivity {
}
