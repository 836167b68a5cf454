// Stand-in of the old data binding library (not served): the mapper of its base adapters module,
// which binds no layout of this app.
package com.android.databinding.library.baseAdapters;

import android.databinding.DataBinderMapper;

public class DataBinderMapperImpl extends DataBinderMapper {
}
