/*
 * Writes EmailAttachment objects into the store through a cursor that ObjectBox creates with the
 * nested Factory. A put writes three strings and one boolean in a single native call and stores
 * the returned id on the object.
 */
package brisavik.sms.e_dailyassignment.data.local;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class EmailAttachmentCursor extends Cursor<EmailAttachment> {
    @Override
    public final long getId(EmailAttachment entity) {
        return ID_GETTER.getId(entity);
    }

    static final class Factory implements CursorFactory<EmailAttachment> {
        @Override
        public Cursor<EmailAttachment> createCursor(Transaction tx, long cursorHandle, BoxStore boxStore) {
            return new EmailAttachmentCursor(tx, cursorHandle, boxStore);
        }
    }

    private static final EmailAttachment_.EmailAttachmentIdGetter ID_GETTER = EmailAttachment_.__ID_GETTER;

    /**
     * These ids come from EmailAttachment_ and tag each value in the put call.
     */
    private static final int __ID__id = EmailAttachment_._id.id;
    private static final int __ID_ParentId = EmailAttachment_.ParentId.id;
    private static final int __ID_HasAttachment = EmailAttachment_.HasAttachment.id;
    private static final int __ID_assignmentId = EmailAttachment_.assignmentId.id;

    public EmailAttachmentCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, EmailAttachment_.__INSTANCE, boxStore);
    }

    @Override
    public final long put(EmailAttachment entity) {
        String _id = entity.get_id();
        int __id__id = _id != null ? __ID__id : 0;
        String ParentId = entity.getParentId();
        int __id_ParentId = ParentId != null ? __ID_ParentId : 0;
        String assignmentId = entity.getAssignmentId();
        int __id_assignmentId = assignmentId != null ? __ID_assignmentId : 0;

        // One native call both starts and completes the put. It carries three strings, an empty
        // byte-array slot, HasAttachment as 1 or 0, and zero pairs for the unused slots. A null
        // string is sent with id 0 and left out, and the returned id is set on the object.
        long id = collect313311(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE, __id__id, _id, __id_ParentId,
                ParentId, __id_assignmentId, assignmentId, 0, null, __ID_HasAttachment, entity.getHasAttachment() ? 1 : 0,
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        entity.setId(id);
        return id;
    }
}
