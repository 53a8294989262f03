/*
 * Writes User objects into ObjectBox using the property ids defined in User_. put sends four
 * strings in an opening collect call, then empId and the isDefaultLogin flag with the real id in a
 * completing call. It copies the id the store returns back onto the object. Unlike SiteCursor, no
 * value passes through a converter and no relations are handled.
 */
package brisavik.sms.e_dailyassignment.data.local;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class UserCursor extends Cursor<User> {
  static final class Factory implements CursorFactory<User> {
    @Override
    public Cursor<User> createCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
      return new UserCursor(tx, cursor, boxStoreForEntities);
    }
  }

  private static final User_.UserIdGetter ID_GETTER = User_.__ID_GETTER;

  private static final int __ID_accountName = User_.accountName.id;

  private static final int __ID_accessToken = User_.accessToken.id;

  private static final int __ID_idToken = User_.idToken.id;

  private static final int __ID_refreshToken = User_.refreshToken.id;

  private static final int __ID_empId = User_.empId.id;

  private static final int __ID_isDefaultLogin = User_.isDefaultLogin.id;

  public UserCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
    super(tx, cursor, User_.__INSTANCE, boxStoreForEntities);
  }

  @Override
  public final long getId(User entity) {
    return ID_GETTER.getId(entity);
  }

  /**
   * Puts the given User in the database.
   * When {@link Cursor#put} finishes, ObjectBox updates the ID property on the given object.
   *
   * @param entity the object to put.
   * @return the ID of the entity (new or existing).
   */
  @Override
  public final long put(User entity) {
    String accountName = entity.getAccountName();
    // A null string maps to property id 0, so that slot is skipped rather than written.
    int __id_accountName = accountName != null ? __ID_accountName : 0;
    String accessToken = entity.getAccessToken();
    int __id_accessToken = accessToken != null ? __ID_accessToken : 0;
    String idToken = entity.getIdToken();
    int __id_idToken = idToken != null ? __ID_idToken : 0;
    String refreshToken = entity.getRefreshToken();
    int __id_refreshToken = refreshToken != null ? __ID_refreshToken : 0;
    // Passes 0 as the id; only the completing call below carries the entity id.
    collect400000(cursor, 0, PUT_FLAG_FIRST, __id_accountName, accountName, __id_accessToken, accessToken, __id_idToken, idToken, __id_refreshToken, refreshToken);
    String empId = entity.getEmpId();
    int __id_empId = empId != null ? __ID_empId : 0;
    // Fills one string slot with empId and one long slot with the flag as 1 or 0; every other slot
    // gets id 0. When getId is 0 the store assigns a new id, which is returned.
    long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_COMPLETE, __id_empId, empId, 0, null, 0, null, 0, null, __ID_isDefaultLogin, entity.isDefaultLogin() ? 1 : 0, 0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
    entity.setId(__assignedId);
    return __assignedId;
  }
}
