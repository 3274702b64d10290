package androidx.databinding;

/**
 * DataBindingUtil creates androidx.databinding.DataBinderMapperImpl, which the data-binding
 * compiler generates in the app. It merges the app's mapper; the app's mapper names the mappers
 * of the modules it depends on (collectDependencies), and those are merged in too.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new org.elbevan.app.DataBinderMapperImpl());
  }
}
