/*
 * Writes ContentVersionFile objects, which hold eight String fields besides the id. Each store
 * call here carries four Strings, so put splits them over two calls: the first, flagged
 * PUT_FLAG_FIRST, sends _id, FileType, FilePath and caseId, and the second, flagged
 * PUT_FLAG_COMPLETE, sends the other four and returns the assigned id, which is written back to
 * the entity. ContentVersionFile_ supplies the property ids and holds the factory that builds this
 * cursor.
 */
package brisavik.sms.e_dailyassignment.data.local;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for ContentVersionFile.
 */
public final class ContentVersionFileCursor extends Cursor<ContentVersionFile> {
    @SuppressWarnings("unused")
    private static final ContentVersionFile_.ContentVersionFileIdGetter ID_GETTER = ContentVersionFile_.__ID_GETTER;
    /**
     * The eight String property ids are read once from ContentVersionFile_ when the class loads.
     */
    private final static int __ID__id = ContentVersionFile_._id.id;
    private final static int __ID_FileType = ContentVersionFile_.FileType.id;
    private final static int __ID_FilePath = ContentVersionFile_.FilePath.id;
    private final static int __ID_caseId = ContentVersionFile_.caseId.id;
    private final static int __ID_Version_Data__c = ContentVersionFile_.Version_Data__c.id;
    private final static int __ID_ContentBodyId = ContentVersionFile_.ContentBodyId.id;
    private final static int __ID_VersionData = ContentVersionFile_.VersionData.id;
    private final static int __ID_reassignDate = ContentVersionFile_.reassignDate.id;

    public ContentVersionFileCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ContentVersionFile_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(ContentVersionFile entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(ContentVersionFile entity) {
        // null values are written with property id 0 so they are skipped
        String _id = entity.get_id();
        int __id_id = _id != null ? __ID__id : 0;
        String fileType = entity.getFileType();
        int __id_fileType = fileType != null ? __ID_FileType : 0;
        String filePath = entity.getFilePath();
        int __id_filePath = filePath != null ? __ID_FilePath : 0;
        String caseId = entity.getCaseId();
        int __id_caseId = caseId != null ? __ID_caseId : 0;
        // This opening call passes 0L instead of the entity's id and its return value is dropped;
        // the object is finished only by the second call, so the two calls must stay in this order
        // within the same put.
        collect400000(cursor, 0L, PUT_FLAG_FIRST, __id_id, _id, __id_fileType, fileType, __id_filePath, filePath, __id_caseId, caseId);

        String versionDataC = entity.getVersion_Data__c();
        int __id_versionDataC = versionDataC != null ? __ID_Version_Data__c : 0;
        String contentBodyId = entity.getContentBodyId();
        int __id_contentBodyId = contentBodyId != null ? __ID_ContentBodyId : 0;
        String versionData = entity.getVersionData();
        int __id_versionData = versionData != null ? __ID_VersionData : 0;
        String reassignDate = entity.getReassignDate();
        int __id_reassignDate = reassignDate != null ? __ID_reassignDate : 0;
        // The completing call carries the entity's real id and yields the id the store used; setId
        // keeps it so the next put of this object writes to the same record.
        long __assignedId = collect400000(cursor, entity.getId(), PUT_FLAG_COMPLETE, __id_versionDataC, versionDataC, __id_contentBodyId, contentBodyId, __id_versionData, versionData, __id_reassignDate, reassignDate);
        entity.setId(__assignedId);

        return __assignedId;
    }

    static final class Factory implements CursorFactory<ContentVersionFile> {
        @Override
        public Cursor<ContentVersionFile> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new ContentVersionFileCursor(tx, cursor, boxStore);
        }
    }
}
