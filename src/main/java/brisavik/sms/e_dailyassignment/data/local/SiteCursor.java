/*
 * Writes Site objects into ObjectBox. The nested Factory builds one cursor per transaction. put
 * first stores a pending assigned-site target, then sends the Site's fields to the native store in
 * three chained collect calls, encrypting four string fields on the way. It then writes back the
 * assigned id, attaches the store and applies pending equipment-list changes. Field ids come from
 * the Site_ property constants, so this cursor and Site_ must agree on them.
 */
package brisavik.sms.e_dailyassignment.data.local;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

public final class SiteCursor extends Cursor<Site> {
  /**
   * ObjectBox calls createCursor with the transaction and native cursor handle it opened. The
   * store passed through is later set on each Site put here.
   */
  static final class Factory implements CursorFactory<Site> {
    @Override
    public Cursor<Site> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
      return new SiteCursor(tx, cursorHandle, boxStoreForEntities);
    }
  }

  private static final Site_.SiteIdGetter ID_GETTER = Site_.__ID_GETTER;

  /**
   * Property ids are copied once from Site_. Passing one of these to a collect call names the
   * column the value goes into, while passing 0 leaves that slot out.
   */
  private static final int __ID_employeeId = Site_.employeeId.id;

  private static final int __ID_siteId = Site_.siteId.id;

  private static final int __ID_assignedEmployee = Site_.assignedEmployee.id;

  private static final int __ID_isSyncCompleted = Site_.isSyncCompleted.id;

  private static final int __ID_syncCompletionTime = Site_.syncCompletionTime.id;

  private static final int __ID_lastAdditionalCountFetchTime = Site_.lastAdditionalCountFetchTime.id;

  private static final int __ID_shiftStartTime = Site_.shiftStartTime.id;

  private static final int __ID_shiftId = Site_.shiftId.id;

  private static final int __ID_Time_Tracking_Not_Required__c = Site_.Time_Tracking_Not_Required__c.id;

  private static final int __ID_assignedSiteId = Site_.assignedSiteId.id;

  private static final int __ID_state = Site_.state.id;

  /**
   * One converter per encrypted field, matching the EncryptionConverterString declared on those
   * properties in Site_. Each cursor instance holds its own set.
   */
  private final EncryptionConverterString employeeIdConverter = new EncryptionConverterString();

  private final EncryptionConverterString siteIdConverter = new EncryptionConverterString();

  private final EncryptionConverterString assignedEmployeeConverter = new EncryptionConverterString();

  private final EncryptionConverterString shiftIdConverter = new EncryptionConverterString();

  public SiteCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
    super(tx, cursor, Site_.__INSTANCE, boxStoreForEntities);
  }

  @Override
  public final long getId(Site entity) {
    return ID_GETTER.getId(entity);
  }

  /**
   * Puts the given Site in the database.
   * When {@link Cursor#put} finishes, ObjectBox updates the ID property on the given object.
   *
   * @param entity the object to put.
   * @return the ID of the entity (new or existing).
   */
  @Override
  public final long put(Site entity) {
    // Process to-one.
    ToOne<Assigned_Site__r> assignedSite = entity.assignedSite;
    // When the related Assigned_Site__r has to be stored first, it is put through a cursor in the
    // same transaction. That cursor is closed in finally even on failure, so the target id read
    // below refers to a stored row.
    if(assignedSite != null && assignedSite.internalRequiresPutTarget()) {
      Cursor<Assigned_Site__r> targetCursor = getRelationTargetCursor(Assigned_Site__r.class);
      try {
        assignedSite.internalPutTarget(targetCursor);
      } finally {
        targetCursor.close();
      }
    }
    String employeeId = entity.getEmployeeId();
    // A null string gets property id 0, so its slot is skipped and the converter is never called
    // with null. For example, a null siteId sends 0 and null instead of an encrypted value.
    int __id_employeeId = employeeId != null ? __ID_employeeId : 0;
    String siteId = entity.getSiteId();
    int __id_siteId = siteId != null ? __ID_siteId : 0;
    String assignedEmployee = entity.getAssignedEmployee();
    int __id_assignedEmployee = assignedEmployee != null ? __ID_assignedEmployee : 0;
    String syncCompletionTime = entity.getSyncCompletionTime();
    int __id_syncCompletionTime = syncCompletionTime != null ? __ID_syncCompletionTime : 0;
    // The foreign key for the to-one relation, stored below in a long slot under the
    // assignedSiteId property.
    long __assignedSiteId = entity.assignedSite.getTargetId();
    // The opening call (PUT_FLAG_FIRST) takes four strings and passes 0 instead of the entity id.
    // Three of them go through their converters, while syncCompletionTime is written as is.
    collect400000(cursor, 0, PUT_FLAG_FIRST, __id_employeeId, __id_employeeId != 0 ? employeeIdConverter.convertToDatabaseValue(employeeId) : null, __id_siteId, __id_siteId != 0 ? siteIdConverter.convertToDatabaseValue(siteId) : null, __id_assignedEmployee, __id_assignedEmployee != 0 ? assignedEmployeeConverter.convertToDatabaseValue(assignedEmployee) : null, __id_syncCompletionTime, syncCompletionTime);
    String lastAdditionalCountFetchTime = entity.getLastAdditionalCountFetchTime();
    int __id_lastAdditionalCountFetchTime = lastAdditionalCountFetchTime != null ? __ID_lastAdditionalCountFetchTime : 0;
    String shiftStartTime = entity.getShiftStartTime();
    int __id_shiftStartTime = shiftStartTime != null ? __ID_shiftStartTime : 0;
    String shiftId = entity.getShiftId();
    int __id_shiftId = shiftId != null ? __ID_shiftId : 0;
    String state = entity.getState();
    // A middle call (flags 0) for the one string that does not fit the other two.
    collect400000(cursor, 0, 0, state != null ? __ID_state : 0, state, 0, null, 0, null, 0, null);
    // The last call (flag 2) carries the real id and completes the record. Booleans are written
    // as 1 or 0, and unused slots pass id 0. It returns the stored id, which is new when the
    // entity id was 0.
    long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_COMPLETE, __id_lastAdditionalCountFetchTime, lastAdditionalCountFetchTime, __id_shiftStartTime, shiftStartTime, __id_shiftId, __id_shiftId != 0 ? shiftIdConverter.convertToDatabaseValue(shiftId) : null, 0, null, __ID_assignedSiteId, __assignedSiteId, __ID_isSyncCompleted, entity.isSyncCompleted() ? 1 : 0, __ID_Time_Tracking_Not_Required__c, entity.getTime_Tracking_Not_Required__c() ? 1 : 0, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
    // The id is written back before the to-many step, because the Equipments rows point back at
    // this Site through their siteId property.
    entity.setId(__assignedId);
    attachEntity(entity);
    checkApplyToManyToDb(entity.equipements, Equipments.class);
    return __assignedId;
  }

  /**
   * Gives the Site the store it was put into, which its relation fields use to reach the database.
   */
  private void attachEntity(Site entity) {
    entity.__boxStore = boxStoreForEntities;
  }
}
