package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil loads by name. It hands every layout on to the app's
 * own mapper, which in turn lists the library mappers it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.fentavel.tools.DataBinderMapperImpl());
  }
}
