/*
 * Describes ContentDocument to the store: a long id and the Strings _id, ContentDocumentId and
 * LinkedEntityId, the array of them in ordinal order, and the entity's names, model id 14, cursor
 * factory and id getter. Every Property and getter is owned by the single __INSTANCE declared
 * first, and the interface methods return these statics. ContentDocumentCursor takes its property
 * ids and id getter from this class.
 */
package brisavik.sms.e_dailyassignment.data.local;

import io.objectbox.EntityInfo;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "ContentDocument". Can be used for QueryBuilder and for referencing DB names.
 */
public final class ContentDocument_ implements EntityInfo<ContentDocument> {

    public static final ContentDocument_ __INSTANCE = new ContentDocument_();

    /**
     * The only property built with isId true, at ordinal 0 with id 1; __ID_PROPERTY and
     * getIdProperty refer to it.
     */
    public static final io.objectbox.Property<ContentDocument> id =
        new io.objectbox.Property<>(__INSTANCE, 0, 1, long.class, "id", true,
                "id");
    public static final io.objectbox.Property<ContentDocument> _id =
            new io.objectbox.Property<>(__INSTANCE, 1, 2, String.class, "_id");
    /**
     * Each String's id is one above its ordinal, so ContentDocumentId has ordinal 2 and id 3; the
     * cursor sends the id.
     */
    public static final io.objectbox.Property<ContentDocument> ContentDocumentId =
            new io.objectbox.Property<>(__INSTANCE, 2, 3, String.class, "ContentDocumentId");
    public static final io.objectbox.Property<ContentDocument> LinkedEntityId =
            new io.objectbox.Property<>(__INSTANCE, 3, 4, String.class, "LinkedEntityId");

    @SuppressWarnings("unchecked")
    public static final io.objectbox.Property<ContentDocument>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
        id,
        _id,
        ContentDocumentId,
        LinkedEntityId
    };
    public static final io.objectbox.Property<ContentDocument> __ID_PROPERTY = id;

    public static final Class<ContentDocument> __ENTITY_CLASS = ContentDocument.class;
    public static final String __DB_NAME = "ContentDocument";
    public static final int __ENTITY_ID = 14;
    /**
     * Supplies ContentDocumentCursor instances when the store opens a cursor on ContentDocument
     * inside a transaction.
     */
    public static final CursorFactory<ContentDocument> __CURSOR_FACTORY = new ContentDocumentCursor.Factory();
    static final ContentDocumentIdGetter __ID_GETTER = new ContentDocumentIdGetter();
    public static final String __ENTITY_NAME = "ContentDocument";

    @SuppressWarnings("unused")
    static final class ContentDocumentIdGetter implements IdGetter<ContentDocument> {
        @Override
        public long getId(ContentDocument object) {
            return object.getId();
        }
    }

    @Override
    public io.objectbox.Property<ContentDocument>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public io.objectbox.Property<ContentDocument> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public Class<ContentDocument> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public CursorFactory<ContentDocument> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<ContentDocument> getIdGetter() {
        return __ID_GETTER;
    }
}
