package oblanex;

public final class ComponentBuilder {

  public ComponentScope component;

  /**
   * The marker argument is ignored.
   */
  public ComponentBuilder(final byte[] marker) {}

  public final void setComponent(final ComponentScope component) {
    this.component = component;
  }

  /**
   * setComponent must be called before build; the scope is checked with Preconditions.checkBuilderRequirement first.
   */
  public final AssetPackComponent build() {
    dagger.internal.Preconditions.checkBuilderRequirement(component, ComponentScope.class);
    return new AssetPackComponentImpl(component);
  }
}
