/*
 * Builds the V12Component that fills the repository field of GameViewModel, UploadViewModel and
 * OtaModel, plus the extras field of UploadViewModel, from a CommonComponent. Callers go through
 * builder(), pass a CommonComponent, then call build(). The resulting implementation keeps that
 * CommonComponent and asks it for each value again on every inject call, so nothing is cached
 * here.
 */
package com.lanvaro.v12.di;

import com.lanvaro.lib.di.CommonComponent;
import com.lanvaro.v12.ui.model.GameViewModel;
import com.lanvaro.v12.ui.model.GameViewModel_MembersInjector;
import com.lanvaro.v12.ui.model.OtaModel;
import com.lanvaro.v12.ui.model.OtaModel_MembersInjector;
import com.lanvaro.v12.ui.model.UploadViewModel;
import com.lanvaro.v12.ui.model.UploadViewModel_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerV12Component {
  private DaggerV12Component() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private CommonComponent commonComponent;

    private Builder() {
    }

    public Builder commonComponent(CommonComponent commonComponent) {
      // A null argument fails here at once rather than later at build().
      this.commonComponent = Preconditions.checkNotNull(commonComponent);
      return this;
    }

    public V12Component build() {
      // Throws IllegalStateException if commonComponent() was never called, so build() cannot
      // return a component without its dependency.
      Preconditions.checkBuilderRequirement(commonComponent, CommonComponent.class);
      return new V12ComponentImpl(commonComponent);
    }
  }

  private static final class V12ComponentImpl implements V12Component {
    private final CommonComponent commonComponent;

    private final V12ComponentImpl v12ComponentImpl = this;

    private V12ComponentImpl(CommonComponent commonComponentParam) {
      this.commonComponent = commonComponentParam;
    }

    @Override
    public void inject(GameViewModel vm) {
      injectGameViewModel(vm);
    }

    @Override
    public void inject(UploadViewModel vm) {
      injectUploadViewModel(vm);
    }

    @Override
    public void inject(OtaModel vm) {
      injectOtaModel(vm);
    }

    private GameViewModel injectGameViewModel(GameViewModel instance) {
      // checkNotNullFromComponent throws if CommonComponent's mobileRepository() returns null, so
      // this call never leaves a view model holding a null repository.
      GameViewModel_MembersInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(commonComponent.mobileRepository()));
      return instance;
    }

    private UploadViewModel injectUploadViewModel(UploadViewModel instance) {
      UploadViewModel_MembersInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(commonComponent.mobileRepository()));
      // UploadViewModel is the only one of the three that also receives extras; repository is set
      // first, then extras.
      UploadViewModel_MembersInjector.injectExtras(instance, Preconditions.checkNotNullFromComponent(commonComponent.extras()));
      return instance;
    }

    private OtaModel injectOtaModel(OtaModel instance) {
      OtaModel_MembersInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(commonComponent.mobileRepository()));
      return instance;
    }
  }
}
