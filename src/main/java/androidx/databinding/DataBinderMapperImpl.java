package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new bramerex.ru.fitnesskit.DataBinderMapperImpl());
  }
}
