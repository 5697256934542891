/*
 * Lets the dependency graph create and fill a MainActivity. attach resolves the SyncScheduler
 * binding through the linker, and getDependencies reports it as a members-injection dependency.
 * get and injectMembers then assign its value to the activity's syncScheduler field. attach must
 * run before injectMembers, because the binding field stays null until then.
 */
package com.valdatec.milwaukeebus.main;

import com.valdatec.milwaukeebus.data.SyncScheduler;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class MainActivity$$InjectAdapter extends Binding<MainActivity> implements Provider<MainActivity>,
    MembersInjector<MainActivity> {
  private Binding<SyncScheduler> syncScheduler;

  public MainActivity$$InjectAdapter() {
    // The first two strings are the provide key and the "members/" key, and false marks the
    // binding as not a singleton.
    super("com.valdatec.milwaukeebus.main.MainActivity", "members/com.valdatec.milwaukeebus.main.MainActivity", false,
        MainActivity.class);
  }

  @Override
  public void attach(Linker linker) {
    syncScheduler = (Binding<SyncScheduler>) linker.requestBinding("com.valdatec.milwaukeebus.data.SyncScheduler", MainActivity.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(syncScheduler);
  }

  @Override
  public MainActivity get() {
    MainActivity result = new MainActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(MainActivity object) {
    object.syncScheduler = syncScheduler.get();
  }

}
