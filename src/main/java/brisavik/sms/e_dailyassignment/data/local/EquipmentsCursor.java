/*
 * Writes Equipments objects, which hold a to-one link to Site, into the store. A put first saves a
 * linked Site that still needs saving. It then sends four strings in a first native call, and the
 * fifth string, the site's id and three booleans in the closing call. The returned id is set on
 * the object, and the object is given the cursor's store reference.
 */
package brisavik.sms.e_dailyassignment.data.local;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

public final class EquipmentsCursor extends Cursor<Equipments> {
    @Override
    public final long getId(Equipments entity) {
        return ID_GETTER.getId(entity);
    }

    static final class Factory implements CursorFactory<Equipments> {
        @Override
        public Cursor<Equipments> createCursor(Transaction tx, long cursorHandle, BoxStore boxStore) {
            return new EquipmentsCursor(tx, cursorHandle, boxStore);
        }
    }

    private static final Equipments_.EquipmentsIdGetter ID_GETTER = Equipments_.__ID_GETTER;

    private static final int __ID__id = Equipments_._id.id;
    private static final int __ID_name = Equipments_.name.id;
    private static final int __ID_uvcCreateId = Equipments_.uvcCreateId.id;
    private static final int __ID_siteId = Equipments_.siteId.id;
    private static final int __ID_check = Equipments_.check.id;
    private static final int __ID_signature_path = Equipments_.signature_path.id;
    private static final int __ID_end_signature_path = Equipments_.end_signature_path.id;
    private static final int __ID_isLocallyUpdated = Equipments_.isLocallyUpdated.id;
    private static final int __ID_isLocallyCreated = Equipments_.isLocallyCreated.id;

    public EquipmentsCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, Equipments_.__INSTANCE, boxStore);
    }

    @Override
    public final long put(Equipments entity) {
        ToOne<Site> site = entity.site;
        // Only a link whose target Site still needs putting is saved here, so that the Site has an
        // id before siteId is read from the link below.
        if (site != null && site.internalRequiresPutTarget()) {
            Cursor<Site> targetCursor = getRelationTargetCursor(Site.class);
            try {
                site.internalPutTarget(targetCursor);
            } finally {
                // The Site cursor is closed in finally, so it is released even when that put
                // throws.
                targetCursor.close();
            }
        }

        String _id = entity.get_id();
        int __id__id = _id != null ? __ID__id : 0;
        String name = entity.getName();
        int __id_name = name != null ? __ID_name : 0;
        String uvcCreateId = entity.getUvcCreateId();
        int __id_uvcCreateId = uvcCreateId != null ? __ID_uvcCreateId : 0;
        String signature_path = entity.getSignature_path();
        int __id_signature_path = signature_path != null ? __ID_signature_path : 0;

        // PUT_FLAG_FIRST with id 0 opens the write. A string that is null goes with id 0 and is
        // not written.
        collect400000(cursor, 0, PUT_FLAG_FIRST, __id__id, _id, __id_name, name, __id_uvcCreateId, uvcCreateId, __id_signature_path,
                signature_path);

        String end_signature_path = entity.getEnd_signature_path();
        int __id_end_signature_path = end_signature_path != null ? __ID_end_signature_path : 0;

        // siteId takes the link's target id, and check, isLocallyUpdated and isLocallyCreated go
        // in as 1 or 0. Each unused string slot passes id 0 with null.
        long id = collect313311(cursor, entity.getId(), PUT_FLAG_COMPLETE, __id_end_signature_path, end_signature_path, 0, null,
                0, null, 0, null, __ID_siteId, entity.site.getTargetId(), __ID_check, entity.getCheck() ? 1 : 0,
                __ID_isLocallyUpdated, entity.isLocallyUpdated() ? 1 : 0, __ID_isLocallyCreated,
                entity.isLocallyCreated() ? 1 : 0, 0, 0, 0, 0, 0, 0, 0, 0);
        entity.setId(id);

        attachEntity(entity);
        return id;
    }

    private void attachEntity(Equipments entity) {
        // Gives the saved object the store reference held by this cursor.
        entity.__boxStore = boxStoreForEntities;
    }
}
