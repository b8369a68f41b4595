/*
 * Dagger component scoped with V12Scope that takes its values from CommonComponent; each inject
 * method fills fields of an already created view model instead of creating one.
 */
package com.lanvaro.v12.di;

import com.lanvaro.lib.di.CommonComponent;
import com.lanvaro.v12.ui.model.GameViewModel;
import com.lanvaro.v12.ui.model.OtaModel;
import com.lanvaro.v12.ui.model.UploadViewModel;

import dagger.Component;

@Component(
  dependencies = {
    CommonComponent.class
  }
)
@V12Scope
public interface V12Component {
  void inject(GameViewModel vm);

  void inject(UploadViewModel vm);

  void inject(OtaModel vm);
}
