package com.valdatec.milwaukeebus.favorites;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding that provides and injects the members of
 * {@link com.valdatec.milwaukeebus.favorites.FavoritesFragment}.
 */
public final class FavoritesFragment$$InjectAdapter extends Binding<com.valdatec.milwaukeebus.favorites.FavoritesFragment> implements Provider<com.valdatec.milwaukeebus.favorites.FavoritesFragment>, MembersInjector<com.valdatec.milwaukeebus.favorites.FavoritesFragment> {
  /**
   * Linked in attach; null until the linker has run.
   */
  private Binding<com.valdatec.milwaukeebus.favorites.FavoritesPresenter> presenter;

  public FavoritesFragment$$InjectAdapter() {
    // Keys by class name for provision and with the members/ prefix for member injection; false
    // marks it as not a singleton.
    super("com.valdatec.milwaukeebus.favorites.FavoritesFragment", "members/com.valdatec.milwaukeebus.favorites.FavoritesFragment", false, com.valdatec.milwaukeebus.favorites.FavoritesFragment.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // Looks up the presenter by type name; the fragment class is passed as the one that requires
    // it.
    presenter = (Binding<com.valdatec.milwaukeebus.favorites.FavoritesPresenter>)linker.requestBinding("com.valdatec.milwaukeebus.favorites.FavoritesPresenter", com.valdatec.milwaukeebus.favorites.FavoritesFragment.class, getClass().getClassLoader());
  }

  /**
   * Creates a new {@code FavoritesFragment} and injects its members.
   */
  @Override
  public com.valdatec.milwaukeebus.favorites.FavoritesFragment get() {
    // Not a singleton, so every call builds and injects a new fragment.
    com.valdatec.milwaukeebus.favorites.FavoritesFragment result = new com.valdatec.milwaukeebus.favorites.FavoritesFragment();
    injectMembers(result);
    return result;
  }

  /**
   * Used internally to obtain dependency information, such as for cyclical graphs.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Only member dependencies are reported, because the fragment is built with its no-argument
    // constructor.
    injectMembersBindings.add(presenter);
  }

  /**
   * Injects the members of {@code object}.
   */
  @Override
  public void injectMembers(com.valdatec.milwaukeebus.favorites.FavoritesFragment object) {
    // Writes the package-private field directly; attach must have run first or presenter is still
    // null.
    object.presenter = presenter.get();
  }

}
