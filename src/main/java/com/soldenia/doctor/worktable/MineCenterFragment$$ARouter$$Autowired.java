/*
 * ARouter injector for MineCenterFragment: inject casts the target and fills its updateVerStatus
 * field with the IUpdateVerStatus service found through ARouter.
 */
package com.soldenia.doctor.worktable;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.soldenia.common.byh.util.inter.IUpdateVerStatus;

public class MineCenterFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MineCenterFragment substitute = (MineCenterFragment)target;
    // This assignment reaches the field directly, which the package-private access of
    // updateVerStatus allows.
    substitute.updateVerStatus = ARouter.getInstance().navigation(IUpdateVerStatus.class);
  }
}
