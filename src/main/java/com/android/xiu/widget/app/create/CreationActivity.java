/*
 * Hosts a creation screen by putting a DiyFragment built with newInstance(2) into the
 * fragment_root container, with a close button that finishes it. finish is overridden to also call
 * LogReporter's popPage, so every path that finishes this activity reports the page leaving.
 */
package com.android.xiu.widget.app.create;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import butterknife.OnClick;

import com.android.xiu.widget.app.create.diy.DiyFragment;
import com.jess.arms.base.BaseActivity;

import app.logging.LogReporter;

import com.jess.arms.di.component.AppComponent;
import com.dranolin.widget.R;

public final class CreationActivity extends BaseActivity {

  @Override
  public int initView(@Nullable Bundle savedInstanceState) {
    return R.layout.activity_creation_b;
  }

  @OnClick(R.id.btn_close)
  public void onClick(View view) {

    if (view.getId() == R.id.btn_close) {
      finish();
    }

  }

  @Override
  public void initData(@Nullable Bundle savedInstanceState) {

    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    DiyFragment f = new DiyFragment();
    f.setArguments(getIntent().getExtras());

    transaction.replace(R.id.fragment_root, DiyFragment.newInstance(2));
    // commitAllowingStateLoss lets the replace go through even after state has been saved, at the
    // risk of the change being lost on restore.
    transaction.commitAllowingStateLoss();
  }

  @Override
  public void setupActivityComponent(@NonNull AppComponent appComponent) {

  }

  @Override
  public void finish() {
    super.finish();
    // Runs after super.finish, on each finish call.
    LogReporter.getInstance().popPage();
  }
}
