/*
 * Writes a SelfAssignedLocal into the ObjectBox store by passing its 32 String properties to the
 * native cursor in eight batches of four, then sets the resulting id back on the entity. The
 * property ids are copied once from SelfAssignedLocal_ into static ints. put maps each null value
 * to property id 0 so that slot is skipped. The first batch carries PUT_FLAG_FIRST and the last
 * carries PUT_FLAG_COMPLETE plus the entity's current id, so the batches must run in this order
 * within one put.
 */
package brisavik.sms.e_dailyassignment.data.local;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class SelfAssignedLocalCursor extends Cursor<SelfAssignedLocal> {
  /**
   * Shared getter from SelfAssignedLocal_; getId below delegates to it so the cursor and the
   * metadata agree on the key.
   */
  private static final SelfAssignedLocal_.SelfAssignedLocalIdGetter ID_GETTER = SelfAssignedLocal_.__ID_GETTER;


  /**
   * Property ids read once when the class loads, e.g. _id is 2 and Picture_2__c is 33; put passes
   * these ints instead of reading the Property objects on each call.
   */
  private static final int __ID__id = SelfAssignedLocal_._id.id;
  private static final int __ID_Asset__c = SelfAssignedLocal_.Asset__c.id;
  private static final int __ID_Building__c = SelfAssignedLocal_.Building__c.id;
  private static final int __ID_Description__c = SelfAssignedLocal_.Description__c.id;
  private static final int __ID_Due_Date__c = SelfAssignedLocal_.Due_Date__c.id;
  private static final int __ID_Employee_Fullname__c = SelfAssignedLocal_.Employee_Fullname__c.id;
  private static final int __ID_End_Due_DateTime__c = SelfAssignedLocal_.End_Due_DateTime__c.id;
  private static final int __ID_End_Due_Time__c = SelfAssignedLocal_.End_Due_Time__c.id;
  private static final int __ID_Floor__c = SelfAssignedLocal_.Floor__c.id;
  private static final int __ID_Functional_Area__c = SelfAssignedLocal_.Functional_Area__c.id;
  private static final int __ID_In_Scope__c = SelfAssignedLocal_.In_Scope__c.id;
  private static final int __ID_Last_Updated_On__c = SelfAssignedLocal_.Last_Updated_On__c.id;
  private static final int __ID_Mobile_Creation__c = SelfAssignedLocal_.Mobile_Creation__c.id;
  private static final int __ID_Origin__c = SelfAssignedLocal_.Origin__c.id;
  private static final int __ID_Priority__c = SelfAssignedLocal_.Priority__c.id;
  private static final int __ID_RecordTypeId = SelfAssignedLocal_.RecordTypeId.id;
  private static final int __ID_Room_Type__c = SelfAssignedLocal_.Room_Type__c.id;
  private static final int __ID_Room__c = SelfAssignedLocal_.Room__c.id;
  private static final int __ID_Site_Employee__c = SelfAssignedLocal_.Site_Employee__c.id;
  private static final int __ID_Site__c = SelfAssignedLocal_.Site__c.id;
  private static final int __ID_Start_Date__c = SelfAssignedLocal_.Start_Date__c.id;
  private static final int __ID_Start_Due_DateTime__c = SelfAssignedLocal_.Start_Due_DateTime__c.id;
  private static final int __ID_Start_Due_Time__c = SelfAssignedLocal_.Start_Due_Time__c.id;
  private static final int __ID_Status__c = SelfAssignedLocal_.Status__c.id;
  private static final int __ID_Type__c = SelfAssignedLocal_.Type__c.id;
  private static final int __ID_Work_Type__c = SelfAssignedLocal_.Work_Type__c.id;
  private static final int __ID_Reassign_Date__c = SelfAssignedLocal_.Reassign_Date__c.id;
  private static final int __ID_Start_Time__c = SelfAssignedLocal_.Start_Time__c.id;
  private static final int __ID_End_Time__c = SelfAssignedLocal_.End_Time__c.id;
  private static final int __ID_picture__c = SelfAssignedLocal_.picture__c.id;
  private static final int __ID_Picture_1__c = SelfAssignedLocal_.Picture_1__c.id;
  private static final int __ID_Picture_2__c = SelfAssignedLocal_.Picture_2__c.id;

  /**
   * tx and cursor are the transaction and native handle that the store passes in through Factory;
   * the metadata instance binds this cursor to SelfAssignedLocal.
   */
  public SelfAssignedLocalCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, SelfAssignedLocal_.__INSTANCE, boxStore);
  }

  @Override
  public final long getId(SelfAssignedLocal entity) {
    return ID_GETTER.getId(entity);
  }

  /**
   * Returns the id the store assigned or kept and also sets it on the entity, so a caller holding
   * the object sees the key after the put.
   */
  @Override
  public final long put(SelfAssignedLocal entity) {
    String _id = entity.get_id();
    // A null value gets property id 0 in its slot, which tells the collect call to skip it; for
    // example a null Asset__c sends 0 instead of 3 and that field is not written.
    int __id__id = _id != null ? __ID__id : 0;
    String Asset__c = entity.getAsset__c();
    int __id_Asset__c = Asset__c != null ? __ID_Asset__c : 0;
    String Building__c = entity.getBuilding__c();
    int __id_Building__c = Building__c != null ? __ID_Building__c : 0;
    String Description__c = entity.getDescription__c();
    int __id_Description__c = Description__c != null ? __ID_Description__c : 0;

    // First of eight batches: PUT_FLAG_FIRST opens the put, and the id argument is 0 here because
    // the last batch supplies the entity's id.
    collect400000(cursor, 0, PUT_FLAG_FIRST, __id__id, _id, __id_Asset__c, Asset__c, __id_Building__c, Building__c, __id_Description__c, Description__c);

    String Due_Date__c = entity.getDue_Date__c();
    int __id_Due_Date__c = Due_Date__c != null ? __ID_Due_Date__c : 0;
    String Employee_Fullname__c = entity.getEmployee_Fullname__c();
    int __id_Employee_Fullname__c = Employee_Fullname__c != null ? __ID_Employee_Fullname__c : 0;
    String End_Due_DateTime__c = entity.getEnd_Due_DateTime__c();
    int __id_End_Due_DateTime__c = End_Due_DateTime__c != null ? __ID_End_Due_DateTime__c : 0;
    String End_Due_Time__c = entity.getEnd_Due_Time__c();
    int __id_End_Due_Time__c = End_Due_Time__c != null ? __ID_End_Due_Time__c : 0;

    // Middle batches pass flags 0 and add four more strings to the same pending put; dropping or
    // moving one leaves those four properties out of this put.
    collect400000(cursor, 0, 0, __id_Due_Date__c, Due_Date__c, __id_Employee_Fullname__c, Employee_Fullname__c, __id_End_Due_DateTime__c, End_Due_DateTime__c, __id_End_Due_Time__c, End_Due_Time__c);

    String Floor__c = entity.getFloor__c();
    int __id_Floor__c = Floor__c != null ? __ID_Floor__c : 0;
    String Functional_Area__c = entity.getFunctional_Area__c();
    int __id_Functional_Area__c = Functional_Area__c != null ? __ID_Functional_Area__c : 0;
    String In_Scope__c = entity.getIn_Scope__c();
    int __id_In_Scope__c = In_Scope__c != null ? __ID_In_Scope__c : 0;
    String Last_Updated_On__c = entity.getLast_Updated_On__c();
    int __id_Last_Updated_On__c = Last_Updated_On__c != null ? __ID_Last_Updated_On__c : 0;

    collect400000(cursor, 0, 0, __id_Floor__c, Floor__c, __id_Functional_Area__c, Functional_Area__c, __id_In_Scope__c, In_Scope__c, __id_Last_Updated_On__c, Last_Updated_On__c);

    String Mobile_Creation__c = entity.getMobile_Creation__c();
    int __id_Mobile_Creation__c = Mobile_Creation__c != null ? __ID_Mobile_Creation__c : 0;
    String Origin__c = entity.getOrigin__c();
    int __id_Origin__c = Origin__c != null ? __ID_Origin__c : 0;
    String Priority__c = entity.getPriority__c();
    int __id_Priority__c = Priority__c != null ? __ID_Priority__c : 0;
    String RecordTypeId = entity.getRecordTypeId();
    int __id_RecordTypeId = RecordTypeId != null ? __ID_RecordTypeId : 0;

    collect400000(cursor, 0, 0, __id_Mobile_Creation__c, Mobile_Creation__c, __id_Origin__c, Origin__c, __id_Priority__c, Priority__c, __id_RecordTypeId, RecordTypeId);

    String Room_Type__c = entity.getRoom_Type__c();
    int __id_Room_Type__c = Room_Type__c != null ? __ID_Room_Type__c : 0;
    String Room__c = entity.getRoom__c();
    int __id_Room__c = Room__c != null ? __ID_Room__c : 0;
    String Site_Employee__c = entity.getSite_Employee__c();
    int __id_Site_Employee__c = Site_Employee__c != null ? __ID_Site_Employee__c : 0;
    String Site__c = entity.getSite__c();
    int __id_Site__c = Site__c != null ? __ID_Site__c : 0;

    collect400000(cursor, 0, 0, __id_Room_Type__c, Room_Type__c, __id_Room__c, Room__c, __id_Site_Employee__c, Site_Employee__c, __id_Site__c, Site__c);

    String Start_Date__c = entity.getStart_Date__c();
    int __id_Start_Date__c = Start_Date__c != null ? __ID_Start_Date__c : 0;
    String Start_Due_DateTime__c = entity.getStart_Due_DateTime__c();
    int __id_Start_Due_DateTime__c = Start_Due_DateTime__c != null ? __ID_Start_Due_DateTime__c : 0;
    String Start_Due_Time__c = entity.getStart_Due_Time__c();
    int __id_Start_Due_Time__c = Start_Due_Time__c != null ? __ID_Start_Due_Time__c : 0;
    String Status__c = entity.getStatus__c();
    int __id_Status__c = Status__c != null ? __ID_Status__c : 0;

    collect400000(cursor, 0, 0, __id_Start_Date__c, Start_Date__c, __id_Start_Due_DateTime__c, Start_Due_DateTime__c, __id_Start_Due_Time__c, Start_Due_Time__c, __id_Status__c, Status__c);

    String Type__c = entity.getType__c();
    int __id_Type__c = Type__c != null ? __ID_Type__c : 0;
    String Work_Type__c = entity.getWork_Type__c();
    int __id_Work_Type__c = Work_Type__c != null ? __ID_Work_Type__c : 0;
    String Reassign_Date__c = entity.getReassign_Date__c();
    int __id_Reassign_Date__c = Reassign_Date__c != null ? __ID_Reassign_Date__c : 0;
    String Start_Time__c = entity.getStart_Time__c();
    int __id_Start_Time__c = Start_Time__c != null ? __ID_Start_Time__c : 0;

    // Strings 25 to 28 of 32. End_Time__c and the three picture fields are held for the final
    // batch, so it also carries four.
    collect400000(cursor, 0, 0, __id_Type__c, Type__c, __id_Work_Type__c, Work_Type__c, __id_Reassign_Date__c, Reassign_Date__c, __id_Start_Time__c, Start_Time__c);

    String End_Time__c = entity.getEnd_Time__c();
    int __id_End_Time__c = End_Time__c != null ? __ID_End_Time__c : 0;
    String picture__c = entity.getPicture__c();
    int __id_picture__c = picture__c != null ? __ID_picture__c : 0;
    String Picture_1__c = entity.getPicture_1__c();
    int __id_Picture_1__c = Picture_1__c != null ? __ID_Picture_1__c : 0;
    String Picture_2__c = entity.getPicture_2__c();
    int __id_Picture_2__c = Picture_2__c != null ? __ID_Picture_2__c : 0;

    // Last batch: PUT_FLAG_COMPLETE finishes the put with entity.getId(). An id of 0 makes the
    // store assign a new key, otherwise the object with that id is written. Either way the id used
    // is returned.
    long __assignedId = collect400000(cursor, entity.getId(), PUT_FLAG_COMPLETE, __id_End_Time__c, End_Time__c, __id_picture__c, picture__c, __id_Picture_1__c, Picture_1__c, __id_Picture_2__c, Picture_2__c);
    entity.setId(__assignedId);
    return __assignedId;
  }

  /**
   * Returns a new SelfAssignedLocalCursor on each call; SelfAssignedLocal_ exposes an instance as
   * __CURSOR_FACTORY.
   */
  static final class Factory implements CursorFactory<SelfAssignedLocal> {
    @Override
    public Cursor<SelfAssignedLocal> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
      return new SelfAssignedLocalCursor(tx, cursor, boxStore);
    }
  }
}
