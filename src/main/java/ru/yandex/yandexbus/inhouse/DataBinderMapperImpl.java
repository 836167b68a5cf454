/*
 * Hands the data-binding framework a mapper that adds no layouts of its own and declares one
 * dependency: the base adapters library mapper.
 */
package ru.yandex.yandexbus.inhouse;

import android.databinding.DataBinderMapper;
import android.util.SparseIntArray;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final SparseIntArray EMPTY_SPARSE_ARRAY;
  static {
    EMPTY_SPARSE_ARRAY = new SparseIntArray(0);
  }

  public DataBinderMapperImpl() {
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    final ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Each call builds a new dependency list holding a new base adapters mapper instance.
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
