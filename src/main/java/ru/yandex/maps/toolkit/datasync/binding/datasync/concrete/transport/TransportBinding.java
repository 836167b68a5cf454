/*
 * Maps Transport models to and from DataSync records for a given record id. writeModel copies each
 * property into a named field, and createModel reads the same fields back into a Transport inside
 * an rx Single. The keys title, tags, line_id and type must match in both methods, or round trips
 * lose data or fail in build.
 */
package ru.yandex.maps.toolkit.datasync.binding.datasync.concrete.transport;

import com.yandex.datasync.Record;

import ru.yandex.maps.toolkit.datasync.binding.datasync.DataSyncBinding;
import ru.yandex.maps.toolkit.datasync.binding.datasync.DataSyncSource;
import ru.yandex.maps.toolkit.datasync.binding.datasync.RecordedModel;
import ru.yandex.maps.toolkit.datasync.binding.util.DataSyncRecords;

import rx.Single;

public class TransportBinding extends DataSyncBinding {

    public TransportBinding(DataSyncSource source, String recordId) {
        super(source, recordId);
    }

    @Override
    public final void writeModel(Record record, RecordedModel recordedModel) {
        // The cast throws ClassCastException for any model that is not a Transport.
        Transport transport = (Transport) recordedModel;
        record.setField("title", transport.getTitle());
        DataSyncRecords.setList(record, "tags", transport.getTags());
        record.setField("line_id", transport.getLineId());
        // Writes apiName rather than the constant name so createModel can map it back with
        // fromApiName.
        record.setField("type", transport.getType().apiName);
    }

    @Override
    public final Single<Transport> createModel(Record record) {
        // fromCallable defers the reads until subscription. Any exception from build, such as a
        // missing field or an unknown type name mapped to null, becomes the error signal of the
        // Single.
        return Single.fromCallable(() -> {
            Transport.Builder builder = Transport.newBuilder()
                    .setRecordId(record.recordId())
                    .setTitle(record.fieldAsString("title"))
                    .setTags(DataSyncRecords.toStringList(DataSyncRecords.getList(record, "tags")))
                    .setLineId(record.fieldAsString("line_id"))
                    .setType(Transport.Type.fromApiName(record.fieldAsString("type")));
            return builder.build();
        });
    }

    @Override
    public final Class<TransportQuery> getQueryClass() {
        // Reports TransportQuery as the query class this binding serves.
        return TransportQuery.class;
    }
}
