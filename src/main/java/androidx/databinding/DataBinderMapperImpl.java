package androidx.databinding;

/**
 * The app's entry mapper, which the data-binding compiler generates for the application module:
 * DataBindingUtil creates it and it merges the app's own mapper (and, through that mapper's
 * collectDependencies, every library module's).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.soldenia.doctor.DataBinderMapperImpl());
  }
}
