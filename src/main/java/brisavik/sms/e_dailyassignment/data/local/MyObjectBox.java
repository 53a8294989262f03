/*
 * Builds the binary ObjectBox schema for the app's twenty-four local entities and hands it,
 * together with each entity's generated info object, to a BoxStoreBuilder. builder() calls
 * getModel(), which runs one buildEntity method per entity against a single ModelBuilder and then
 * serializes the result. Each of those methods opens an entity, declares its properties with an id
 * and uid pair plus flags, and closes it with entityDone() before the next one starts. The store
 * matches these ids and uids against the schema it already holds, so they are the lasting identity
 * of every entity, property and index. Three entities hold to-one links: Equipments to Site, Site
 * to Assigned_Site__r, and AssignmentQuestion to Assignment.
 */
package brisavik.sms.e_dailyassignment.data.local;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;
import io.objectbox.model.EntityFlags;
import io.objectbox.model.PropertyFlags;
import io.objectbox.model.PropertyType;

/**
 * ObjectBox model: registers all local entities with their entity, property and index ids.
 */
public class MyObjectBox {
    /**
     * Returns a builder only; the store itself is not opened until build() is called on it. Each
     * call serializes the whole model again through getModel().
     */
    public static BoxStoreBuilder builder() {
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        // Registers each entity's info object, which gives boxes and queries the entity's Java
        // class and property handles; the list follows the same order as the buildEntity calls in
        // getModel().
        builder.entity(Building_.__INSTANCE);
        builder.entity(ContentVersionFile_.__INSTANCE);
        builder.entity(Assignment_.__INSTANCE);
        builder.entity(SOPSteps_.__INSTANCE);
        builder.entity(Interruption_.__INSTANCE);
        builder.entity(SelfAssignedLocal_.__INSTANCE);
        builder.entity(Site_.__INSTANCE);
        builder.entity(Equipments_.__INSTANCE);
        builder.entity(HSE_Issue_.__INSTANCE);
        builder.entity(RecordType_.__INSTANCE);
        builder.entity(SelfAssignedAssignmentMap_.__INSTANCE);
        builder.entity(ContentDocument_.__INSTANCE);
        builder.entity(RoomDetails_.__INSTANCE);
        builder.entity(EmailAttachment_.__INSTANCE);
        builder.entity(FunctionalArea_.__INSTANCE);
        builder.entity(Offline_.__INSTANCE);
        builder.entity(EDailySOP_.__INSTANCE);
        builder.entity(Server_.__INSTANCE);
        builder.entity(WorkOrderLocal_.__INSTANCE);
        builder.entity(User_.__INSTANCE);
        builder.entity(Assigned_Site__r_.__INSTANCE);
        builder.entity(Login_.__INSTANCE);
        builder.entity(Assets_.__INSTANCE);
        builder.entity(AssignmentQuestion_.__INSTANCE);
        return builder;
    }

    /**
     * Declares the whole schema in one ModelBuilder pass. The three last-id calls record the
     * highest entity, index and relation ids in use, and then each buildEntity method adds one
     * entity.
     */
    private static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // Entity ids run from 1 to 24 with none missing. The highest, 24 with this uid, belongs to
        // SelfAssignedAssignmentMap and appears again in its own id(24, …) call. A new entity
        // would take id 25, and this pair would then change to 25 and that entity's uid.
        modelBuilder.lastEntityId(24, 8050408293686079752L);
        // Twelve indexes use ids 1 to 12. Index ids count across the whole model, not per entity,
        // so the next index anywhere takes 13. The highest, 12, is the unique hash index on
        // SelfAssignedAssignmentMap._id, whose indexId call carries this same uid.
        modelBuilder.lastIndexId(12, 6553773671672971949L);
        // Zero with a zero uid means no standalone relation is modelled. The three to-one links
        // below are relation properties with their own property and index ids, and they do not
        // count here.
        modelBuilder.lastRelationId(0, 0L);
        // Each call below adds exactly one entity and finishes it with entityDone(), so no two
        // entity declarations overlap.
        buildEntityBuilding(modelBuilder);
        buildEntityContentVersionFile(modelBuilder);
        buildEntityAssignment(modelBuilder);
        buildEntitySOPSteps(modelBuilder);
        buildEntityInterruption(modelBuilder);
        buildEntitySelfAssignedLocal(modelBuilder);
        buildEntitySite(modelBuilder);
        buildEntityEquipments(modelBuilder);
        buildEntityHSE_Issue(modelBuilder);
        buildEntityRecordType(modelBuilder);
        buildEntitySelfAssignedAssignmentMap(modelBuilder);
        buildEntityContentDocument(modelBuilder);
        buildEntityRoomDetails(modelBuilder);
        buildEntityEmailAttachment(modelBuilder);
        buildEntityFunctionalArea(modelBuilder);
        buildEntityOffline(modelBuilder);
        buildEntityEDailySOP(modelBuilder);
        buildEntityServer(modelBuilder);
        buildEntityWorkOrderLocal(modelBuilder);
        buildEntityUser(modelBuilder);
        buildEntityAssigned_Site__r(modelBuilder);
        buildEntityLogin(modelBuilder);
        buildEntityAssets(modelBuilder);
        buildEntityAssignmentQuestion(modelBuilder);
        // Serializes the collected entities into the byte array that the BoxStoreBuilder
        // constructor takes.
        return modelBuilder.build();
    }

    /**
     * Building has a store-assigned long key and two plain strings. Property ids, not list
     * position, identify the columns: _id has id 3 and name has id 2.
     */
    private static void buildEntityBuilding(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("Building");
        // The lastPropertyId pair must name the entity's highest property id with that property's
        // uid; here 3 points at _id.
        entityBuilder.id(18, 1715931347870886994L).lastPropertyId(3, 3685482165687814984L);
        entityBuilder.property("id", PropertyType.Long)
                .id(1, 4876970513319567626L)
                .flags(PropertyFlags.ID);
        // This _id has no index and no unique flag, so two rows may share a value and a query on
        // it scans the box. The same holds for the _id of ContentVersionFile, Equipments,
        // ContentDocument, EmailAttachment, FunctionalArea and Assets.
        entityBuilder.property("_id", PropertyType.String).id(3, 3685482165687814984L);
        entityBuilder.property("name", PropertyType.String).id(2, 3223686288300996310L);
        // Closes the entity so its properties join the model; every buildEntity method ends this
        // way before returning.
        entityBuilder.entityDone();
    }

    /**
     * Apart from the key, every ContentVersionFile property is a string. The property ids in use
     * are 1, 2, 5, 6, 7, 9, 10, 11 and 13, so 3, 4, 8 and 12 are not declared, and a new property
     * takes 14, one above lastPropertyId.
     */
    private static void buildEntityContentVersionFile(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("ContentVersionFile");
        entityBuilder.id(16, 1615868972489453189L).lastPropertyId(13, 5884442514009025582L);
        entityBuilder.property("id", PropertyType.Long)
                .id(1, 1231027575033405011L)
                .flags(PropertyFlags.ID);
        entityBuilder.property("_id", PropertyType.String).id(2, 5004326368120135939L);
        entityBuilder.property("FileType", PropertyType.String).id(5, 896305237522028769L);
        entityBuilder.property("FilePath", PropertyType.String).id(6, 6997207582587194194L);
        entityBuilder.property("caseId", PropertyType.String).id(7, 6992144072872770621L);
        entityBuilder.property("Version_Data__c", PropertyType.String).id(9, 6192970441067433026L);
        entityBuilder.property("ContentBodyId", PropertyType.String).id(10, 1066770397332473126L);
        entityBuilder.property("VersionData", PropertyType.String).id(11, 7360404637818316993L);
        entityBuilder.property("reassignDate", PropertyType.String).id(13, 5884442514009025582L);
        entityBuilder.entityDone();
    }

    /**
     * Assignment is the widest entity, with fifty-six properties whose ids reach 67. The eleven
     * ids 23, 24, 43, 44, 50 to 54, 57 and 66 are not declared, and the next property takes 68.
     */
    private static void buildEntityAssignment(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("Assignment");
        // Property id 67 with this uid is shouldGoToServer, the last property declared.
        entityBuilder.id(2, 5653237429672766798L).lastPropertyId(67, 6194259987749076890L);
        // ID_SELF_ASSIGNABLE lets a put with a non-zero id insert under that id, instead of
        // treating it as an update to an object that must already exist. Only Assignment,
        // SelfAssignedAssignmentMap, User and Login carry this flag. Every other entity here expects
        // 0 on first put and gets its id from the store.
        entityBuilder.property("id", PropertyType.Long)
                .id(1, 5556862621929454642L)
                .flags(PropertyFlags.ID | PropertyFlags.ID_SELF_ASSIGNABLE);
        // The hash index stores a hash of each value, which keeps it small and serves equality
        // lookups. UNIQUE makes a put fail with an exception when another Assignment already holds
        // the same _id, so incoming data with a known _id has to update the stored object and not
        // insert a second one.
        entityBuilder.property("_id", PropertyType.String)
                .id(2, 7430306136943222861L)
                .flags(PropertyFlags.INDEX_HASH | PropertyFlags.UNIQUE)
                .indexId(4, 8534736505675834253L);
        entityBuilder.property("id__c", PropertyType.String).id(3, 266755703541666491L);
        entityBuilder.property("createdDate", PropertyType.String).id(4, 2079670765831179589L);
        // The created, reassign, due and start/end time columns are all String. The store neither
        // parses nor checks them, and ordering on them compares text.
        entityBuilder.property("createdDateLocal", PropertyType.String).id(27, 468887071139498593L);
        entityBuilder.property("reassignDate", PropertyType.String).id(48, 6677598909719416583L);
        entityBuilder.property("name", PropertyType.String).id(5, 8743750580851760708L);
        entityBuilder.property("signature__c", PropertyType.String).id(6, 3482837994816304213L);
        entityBuilder.property("picture__c", PropertyType.String).id(7, 8304589435290075857L);
        entityBuilder.property("Picture_1__c", PropertyType.String).id(45, 3562823078445307560L);
        entityBuilder.property("Picture_2__c", PropertyType.String).id(46, 8841491176813283766L);
        entityBuilder.property("start_Time__c", PropertyType.String).id(8, 3603968059877002532L);
        entityBuilder.property("end_Time__c", PropertyType.String).id(9, 5624433852030191381L);
        entityBuilder.property("priority__c", PropertyType.String).id(10, 7101258782638510057L);
        entityBuilder.property("site_Employee__c", PropertyType.String).id(11, 7505969376076324328L);
        entityBuilder.property("assigned_Employee_Name", PropertyType.String).id(12, 2708105611940255555L);
        entityBuilder.property("services_Provided__c", PropertyType.String).id(13, 437606180436700345L);
        entityBuilder.property("room__c", PropertyType.String).id(14, 6847019899291002187L);
        entityBuilder.property("room_Name", PropertyType.String).id(15, 6750508931415825928L);
        entityBuilder.property("building_Name", PropertyType.String).id(16, 5371475164652895122L);
        entityBuilder.property("floor_Name", PropertyType.String).id(17, 7442052702949577918L);
        entityBuilder.property("functional_Area_Name", PropertyType.String).id(18, 7026974008043641827L);
        entityBuilder.property("room_Type", PropertyType.String).id(19, 3701870347684113291L);
        entityBuilder.property("asset", PropertyType.String).id(20, 8456661203386194552L);
        entityBuilder.property("status", PropertyType.String).id(21, 8175549148107776527L);
        entityBuilder.property("due_Date__c", PropertyType.String).id(28, 3506640263141780160L);
        entityBuilder.property("start_Due_Time__c", PropertyType.String).id(29, 7760074467797924946L);
        entityBuilder.property("end_Due_Time__c", PropertyType.String).id(30, 85064148771631181L);
        entityBuilder.property("site_Id", PropertyType.String).id(22, 4052739641077659763L);
        // NON_PRIMITIVE_TYPE marks a boxed Java field, so the value can read back as null; in this
        // entity that covers locally_Updated, isAdditional, order__c and isContactVisible.
        // NOT_NULL fields such as priority_val are primitives and read back as 0 or false when
        // never set.
        entityBuilder.property("locally_Updated", PropertyType.Bool).id(25, 783029601219563608L).flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("isAdditional", PropertyType.Bool).id(26, 408287817334711996L).flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        // priority_val and status_val are stored as ints, so numeric comparison and sorting work
        // on them directly, unlike on the String priority__c and status columns.
        entityBuilder.property("priority_val", PropertyType.Int).id(31, 5869627236605291373L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("status_val", PropertyType.Int).id(32, 1380374332970087086L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("employee_Id__c", PropertyType.String).id(33, 7521188897932815662L);
        entityBuilder.property("comments__c", PropertyType.String).id(34, 8641855566945310448L);
        entityBuilder.property("description__c", PropertyType.String).id(35, 8095176808562183234L);
        entityBuilder.property("site_Equipment", PropertyType.String).id(36, 8512168305447731731L);
        entityBuilder.property("hSE_en_Question_1__c", PropertyType.String).id(37, 5398010695346431095L);
        // Each HSE question text is paired with a primitive boolean answer; ids 37 to 42 alternate
        // text and answer.
        entityBuilder.property("healthSafetyQues1__c", PropertyType.Bool).id(38, 1042832089505259149L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("hSE_en_Question_2__c", PropertyType.String).id(39, 2940907813705538741L);
        entityBuilder.property("healthSafetyQues2__c", PropertyType.Bool).id(40, 4881604350708786696L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("hSE_en_Question_3__c", PropertyType.String).id(41, 4433806365819324488L);
        entityBuilder.property("healthSafetyQues3__c", PropertyType.Bool).id(42, 4549937872080529754L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("helpdesk_Id__c", PropertyType.String).id(47, 8902619977933014381L);
        entityBuilder.property("order__c", PropertyType.Int).id(49, 7400309287545823467L).flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        // This is the only Date property in the model. ObjectBox stores a Date as a long count of
        // milliseconds, so sorting on it is numeric, unlike sorting on the text due-time columns.
        entityBuilder.property("startDueTimeSortParam", PropertyType.Date).id(55, 2886631916593508081L);
        // orderSortParam is a primitive int while order__c is a boxed Integer, so this column
        // always holds a number (0 when never set) and can be sorted without handling null.
        entityBuilder.property("orderSortParam", PropertyType.Int).id(56, 9066633506100204737L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("isOverDue", PropertyType.Bool).id(58, 6503636985568049737L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("contact_Name", PropertyType.String).id(59, 1564563673180627944L);
        entityBuilder.property("phone", PropertyType.String).id(60, 5616847139106158974L);
        entityBuilder.property("email", PropertyType.String).id(61, 8397315017933405990L);
        entityBuilder.property("clientServiceName", PropertyType.String).id(62, 6918623264660041546L);
        entityBuilder.property("workType", PropertyType.String).id(63, 8549471477365235051L);
        entityBuilder.property("caseC", PropertyType.String).id(65, 6438321324071487204L);
        entityBuilder.property("isContactVisible", PropertyType.Bool).id(64, 4892390116879951815L).flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("shouldGoToServer", PropertyType.Bool).id(67, 6194259987749076890L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.entityDone();
    }

    /**
     * StepsId is the unique hash-indexed key (index 7). assignmentId and EDaily_SOP__c are plain
     * strings, not relation properties, so the store keeps no link from a step to an Assignment or
     * EDailySOP.
     */
    private static void buildEntitySOPSteps(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("SOPSteps");
        entityBuilder.id(7, 6747207300716047014L).lastPropertyId(16, 1344048432511177028L);
        entityBuilder.property("id", PropertyType.Long)
                .id(1, 458755354595471927L)
                .flags(PropertyFlags.ID);
        entityBuilder.property("StepsId", PropertyType.String)
                .id(2, 1436466783788422941L)
                .flags(PropertyFlags.INDEX_HASH | PropertyFlags.UNIQUE)
                .indexId(7, 6270174391984273681L);
        entityBuilder.property("Comment__c", PropertyType.String).id(3, 5075001914998703362L);
        entityBuilder.property("Description__c", PropertyType.String).id(4, 3741582530501233618L);
        entityBuilder.property("Icons__c", PropertyType.String).id(5, 5540007509934014311L);
        // Not_Editable__c, Picture_Mandatory__c, SOP_Step_Completed__c and IsLocallyUpdated are
        // primitives that read false when unset.
        entityBuilder.property("Not_Editable__c", PropertyType.Bool).id(6, 2812405175055694255L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("Picture_Mandatory__c", PropertyType.Bool).id(7, 5920528880037611442L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("Section__c", PropertyType.String).id(8, 6680733655941573219L);
        entityBuilder.property("SOP_Step_Completed__c", PropertyType.Bool).id(9, 7157178035382047113L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("EDaily_SOP__c", PropertyType.String).id(10, 6878804175199219740L);
        entityBuilder.property("Encoded_Icon__c", PropertyType.String).id(11, 1151368779076608233L);
        // Order__c is a boxed Integer and can be null. It is declared before properties 12 to 14,
        // which is harmless because only the ids matter.
        entityBuilder.property("Order__c", PropertyType.Int).id(15, 970328175278591813L).flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("OrderSection__c", PropertyType.String).id(16, 1344048432511177028L);
        entityBuilder.property("IsLocallyUpdated", PropertyType.Bool).id(12, 593406650442967352L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("icon", PropertyType.String).id(13, 4283720849723587878L);
        entityBuilder.property("assignmentId", PropertyType.String).id(14, 1167393456520596055L);
        entityBuilder.entityDone();
    }

    /**
     * Interruption has a store-assigned key, unindexed text for sfdcId, value, times and comment,
     * and two primitive flags. assignmentId is plain text, so finding the interruptions of an
     * assignment runs an unindexed string query.
     */
    private static void buildEntityInterruption(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("Interruption");
        entityBuilder.id(9, 7911937569896784743L).lastPropertyId(9, 9137475083928677501L);
        entityBuilder.property("id", PropertyType.Long)
                .id(1, 6431216495966846521L)
                .flags(PropertyFlags.ID);
        entityBuilder.property("sfdcId", PropertyType.String).id(8, 1650972653896509885L);
        entityBuilder.property("value", PropertyType.String).id(2, 8686555251716571459L);
        entityBuilder.property("assignmentId", PropertyType.String).id(3, 7946177324799431493L);
        entityBuilder.property("startTime", PropertyType.String).id(4, 1726842284049995478L);
        entityBuilder.property("endTime", PropertyType.String).id(5, 7701141373093223951L);
        entityBuilder.property("isLocallyCreated", PropertyType.Bool).id(6, 8198447441861968758L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("isLocallyUpdated", PropertyType.Bool).id(7, 6825977265211520251L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("comment", PropertyType.String).id(9, 9137475083928677501L);
        entityBuilder.entityDone();
    }

    /**
     * SelfAssignedLocal (entity 23) has thirty-three properties with ids 1 to 33 and no gaps, so
     * lastPropertyId 33 is Picture_2__c. Every property except the key is a String, including
     * flag-like columns such as In_Scope__c and Mobile_Creation__c, so the store does not type or
     * check them.
     */
    private static void buildEntitySelfAssignedLocal(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("SelfAssignedLocal");
        entityBuilder.id(23, 7928621812006319260L).lastPropertyId(33, 5332340873709702091L);
        entityBuilder.property("id", PropertyType.Long)
                .id(1, 2475428663705301116L)
                .flags(PropertyFlags.ID);
        // Unique hash index 11: a put that would store a second SelfAssignedLocal with the same
        // _id fails.
        entityBuilder.property("_id", PropertyType.String)
                .id(2, 6599407734331113719L)
                .flags(PropertyFlags.INDEX_HASH | PropertyFlags.UNIQUE)
                .indexId(11, 5792423075473727814L);
        entityBuilder.property("Asset__c", PropertyType.String).id(3, 1814937494801238096L);
        entityBuilder.property("Building__c", PropertyType.String).id(4, 2968766987997036941L);
        entityBuilder.property("Description__c", PropertyType.String).id(5, 7725388157446154002L);
        entityBuilder.property("Due_Date__c", PropertyType.String).id(6, 3394749237177514774L);
        entityBuilder.property("Employee_Fullname__c", PropertyType.String).id(7, 3977028113325259802L);
        entityBuilder.property("End_Due_DateTime__c", PropertyType.String).id(8, 5070618712274689846L);
        entityBuilder.property("End_Due_Time__c", PropertyType.String).id(9, 7540860065826656425L);
        entityBuilder.property("Floor__c", PropertyType.String).id(10, 7110493277833080207L);
        entityBuilder.property("Functional_Area__c", PropertyType.String).id(11, 6718364875105925493L);
        entityBuilder.property("In_Scope__c", PropertyType.String).id(12, 219892932901398605L);
        entityBuilder.property("Last_Updated_On__c", PropertyType.String).id(13, 7623426840647550618L);
        entityBuilder.property("Mobile_Creation__c", PropertyType.String).id(14, 7963748157605150932L);
        entityBuilder.property("Origin__c", PropertyType.String).id(15, 885118948334001176L);
        entityBuilder.property("Priority__c", PropertyType.String).id(16, 3940971347828020664L);
        entityBuilder.property("RecordTypeId", PropertyType.String).id(17, 1695954132341139723L);
        entityBuilder.property("Room_Type__c", PropertyType.String).id(18, 6282681439200087693L);
        entityBuilder.property("Room__c", PropertyType.String).id(19, 1940492882822330776L);
        entityBuilder.property("Site_Employee__c", PropertyType.String).id(20, 6417532830764663091L);
        entityBuilder.property("Site__c", PropertyType.String).id(21, 8083239114973720023L);
        entityBuilder.property("Start_Date__c", PropertyType.String).id(22, 7313525034532311586L);
        entityBuilder.property("Start_Due_DateTime__c", PropertyType.String).id(23, 3804655052931908801L);
        entityBuilder.property("Start_Due_Time__c", PropertyType.String).id(24, 8486955782798852888L);
        entityBuilder.property("Status__c", PropertyType.String).id(25, 576622386258705851L);
        entityBuilder.property("Type__c", PropertyType.String).id(26, 5921245471550058711L);
        entityBuilder.property("Work_Type__c", PropertyType.String).id(27, 7687331938397220490L);
        entityBuilder.property("Reassign_Date__c", PropertyType.String).id(28, 5593473455702005111L);
        entityBuilder.property("Start_Time__c", PropertyType.String).id(29, 9134782450726969783L);
        entityBuilder.property("End_Time__c", PropertyType.String).id(30, 4998552227946406754L);
        entityBuilder.property("picture__c", PropertyType.String).id(31, 8380609524000863493L);
        entityBuilder.property("Picture_1__c", PropertyType.String).id(32, 2833262064455862202L);
        entityBuilder.property("Picture_2__c", PropertyType.String).id(33, 5332340873709702091L);
        entityBuilder.entityDone();
    }

    /**
     * Site has a key, text ids and times, two primitive booleans and one to-one link to
     * Assigned_Site__r. Its property ids run from 1 to 12, with 5 taken by the relation declared
     * last.
     */
    private static void buildEntitySite(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("Site");
        entityBuilder.id(3, 3178849378456152048L).lastPropertyId(12, 1124527248956560191L);
        // The store creates Site objects with the no-arg constructor and then sets each field.
        // Only Site, Equipments and AssignmentQuestion carry this flag, and they are also the only
        // entities with relation properties.
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("id", PropertyType.Long)
                .id(1, 9005593917501016949L)
                .flags(PropertyFlags.ID);
        entityBuilder.property("employeeId", PropertyType.String).id(6, 1644885225328896643L);
        entityBuilder.property("siteId", PropertyType.String).id(2, 2154148232359937393L);
        entityBuilder.property("assignedEmployee", PropertyType.String).id(3, 2652591782512523295L);
        // isSyncCompleted and Time_Tracking_Not_Required__c are primitives and read false when
        // unset.
        entityBuilder.property("isSyncCompleted", PropertyType.Bool).id(4, 2681808991858070778L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("syncCompletionTime", PropertyType.String).id(7, 2529477262928751101L);
        entityBuilder.property("lastAdditionalCountFetchTime", PropertyType.String).id(8, 8752161010244361339L);
        entityBuilder.property("shiftStartTime", PropertyType.String).id(9, 476128674288056700L);
        entityBuilder.property("shiftId", PropertyType.String).id(10, 6929540515072917627L);
        entityBuilder.property("Time_Tracking_Not_Required__c", PropertyType.Bool).id(11, 2150798405910683158L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("state", PropertyType.String).id(12, 1124527248956560191L);
        // In this to-one relation, the stored column assignedSiteId holds the target's long id,
        // and the arguments name the target entity Assigned_Site__r and the ToOne field
        // assignedSite. VIRTUAL means the class has no field by this name because the value lives
        // in the ToOne. NOT_NULL stores an unset link as 0, and INDEX_PARTIAL_SKIP_ZERO keeps
        // those zeros out of index 1, so the index only covers Sites that point somewhere.
        entityBuilder.property("assignedSiteId", "Assigned_Site__r", "assignedSite", PropertyType.Relation)
                .id(5, 2124600186202088905L)
                .flags(PropertyFlags.NOT_NULL | PropertyFlags.VIRTUAL | PropertyFlags.INDEXED | PropertyFlags.INDEX_PARTIAL_SKIP_ZERO)
                .indexId(1, 6623747548300407186L);
        entityBuilder.entityDone();
    }

    /**
     * Equipments has a key, text fields, three primitive booleans and a to-one link to Site. Its
     * property ids reach 10, with the relation at id 4.
     */
    private static void buildEntityEquipments(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("Equipments");
        entityBuilder.id(4, 4598113824120606827L).lastPropertyId(10, 3692913222283326387L);
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("id", PropertyType.Long)
                .id(1, 997323365131858914L)
                .flags(PropertyFlags.ID);
        entityBuilder.property("_id", PropertyType.String).id(2, 4308256565076951587L);
        entityBuilder.property("name", PropertyType.String).id(3, 7571907191845780420L);
        entityBuilder.property("uvcCreateId", PropertyType.String).id(8, 3586751593943974326L);
        // check, isLocallyUpdated and isLocallyCreated read false when never set.
        entityBuilder.property("check", PropertyType.Bool).id(5, 6198309202798909339L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("signature_path", PropertyType.String).id(6, 5214262639105515621L);
        entityBuilder.property("end_signature_path", PropertyType.String).id(10, 3692913222283326387L);
        entityBuilder.property("isLocallyUpdated", PropertyType.Bool).id(7, 6454090621141367163L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("isLocallyCreated", PropertyType.Bool).id(9, 4207765593621650222L).flags(PropertyFlags.NOT_NULL);
        // This uses the same pattern as Site.assignedSite, pointing each Equipments row at a Site
        // through the ToOne site with index 2. Looking up a site's equipment uses this index, and
        // rows whose siteId is 0 are left out of it.
        entityBuilder.property("siteId", "Site", "site", PropertyType.Relation)
                .id(4, 5471001481856613323L)
                .flags(PropertyFlags.NOT_NULL | PropertyFlags.VIRTUAL | PropertyFlags.INDEXED | PropertyFlags.INDEX_PARTIAL_SKIP_ZERO)
                .indexId(2, 3003966637232124040L);
        entityBuilder.entityDone();
    }

    /**
     * HSE_Issue has the same shape as Interruption without the comment column. No property is
     * indexed, so queries by assignmentId or sfdcId scan the whole box.
     */
    private static void buildEntityHSE_Issue(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("HSE_Issue");
        entityBuilder.id(11, 7240094626757553108L).lastPropertyId(8, 2936992533648149738L);
        entityBuilder.property("id", PropertyType.Long)
                .id(1, 6430164162631035242L)
                .flags(PropertyFlags.ID);
        entityBuilder.property("sfdcId", PropertyType.String).id(2, 2906454736095445973L);
        entityBuilder.property("value", PropertyType.String).id(3, 2765351843013300618L);
        entityBuilder.property("startTime", PropertyType.String).id(4, 185771206312037729L);
        entityBuilder.property("endTime", PropertyType.String).id(5, 6943850968196552448L);
        entityBuilder.property("assignmentId", PropertyType.String).id(6, 4224634557933052946L);
        entityBuilder.property("isLocallyCreated", PropertyType.Bool).id(7, 3450156330032202936L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("isLocallyUpdated", PropertyType.Bool).id(8, 2936992533648149738L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.entityDone();
    }

    /**
     * _id has unique hash index 10; DeveloperName and recordTypeId are plain unindexed text.
     */
    private static void buildEntityRecordType(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("RecordType");
        entityBuilder.id(22, 5867746222805868382L).lastPropertyId(4, 7347208051181187782L);
        entityBuilder.property("id", PropertyType.Long)
                .id(1, 1035416803673514708L)
                .flags(PropertyFlags.ID);
        entityBuilder.property("_id", PropertyType.String)
                .id(2, 8410641699950462490L)
                .flags(PropertyFlags.INDEX_HASH | PropertyFlags.UNIQUE)
                .indexId(10, 7360759379518307187L);
        entityBuilder.property("DeveloperName", PropertyType.String).id(3, 8902729887138972098L);
        entityBuilder.property("recordTypeId", PropertyType.String).id(4, 7347208051181187782L);
        entityBuilder.entityDone();
    }

    /**
     * SelfAssignedAssignmentMap holds both the highest entity id (24) and, on _id, the highest
     * index id (12), so its pairs are the ones repeated in getModel's lastEntityId and lastIndexId
     * calls. Its key is self-assignable like Assignment's. selfAssignedId, assignmentId and
     * localAssignmentId are unindexed strings.
     */
    private static void buildEntitySelfAssignedAssignmentMap(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("SelfAssignedAssignmentMap");
        entityBuilder.id(24, 8050408293686079752L).lastPropertyId(5, 1948750925120545592L);
        entityBuilder.property("id", PropertyType.Long)
                .id(1, 4992495517813180917L)
                .flags(PropertyFlags.ID | PropertyFlags.ID_SELF_ASSIGNABLE);
        entityBuilder.property("_id", PropertyType.String)
                .id(2, 5194350475764871159L)
                .flags(PropertyFlags.INDEX_HASH | PropertyFlags.UNIQUE)
                .indexId(12, 6553773671672971949L);
        entityBuilder.property("selfAssignedId", PropertyType.String).id(3, 2478098829063968448L);
        entityBuilder.property("assignmentId", PropertyType.String).id(4, 4096265660740568714L);
        entityBuilder.property("localAssignmentId", PropertyType.String).id(5, 1948750925120545592L);
        entityBuilder.entityDone();
    }

    /**
     * ContentDocument has a key plus three unindexed strings; _id is not unique, so the same value
     * can be stored more than once.
     */
    private static void buildEntityContentDocument(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("ContentDocument");
        entityBuilder.id(14, 3358555773992091996L).lastPropertyId(4, 561871801173517910L);
        entityBuilder.property("id", PropertyType.Long)
                .id(1, 5088560722860571736L)
                .flags(PropertyFlags.ID);
        entityBuilder.property("_id", PropertyType.String).id(2, 2397037591665571070L);
        entityBuilder.property("ContentDocumentId", PropertyType.String).id(3, 2014665482728751653L);
        entityBuilder.property("LinkedEntityId", PropertyType.String).id(4, 561871801173517910L);
        entityBuilder.entityDone();
    }

    /**
     * _id is declared second but has property id 9, the highest, so lastPropertyId points at it,
     * and it carries unique hash index 8. The building and functional-area ids and names are text
     * columns, not relations to Building or FunctionalArea.
     */
    private static void buildEntityRoomDetails(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("RoomDetails");
        entityBuilder.id(20, 2309026673267686798L).lastPropertyId(9, 7554955925351828576L);
        entityBuilder.property("id", PropertyType.Long)
                .id(1, 3341531492442350254L)
                .flags(PropertyFlags.ID);
        entityBuilder.property("_id", PropertyType.String)
                .id(9, 7554955925351828576L)
                .flags(PropertyFlags.INDEX_HASH | PropertyFlags.UNIQUE)
                .indexId(8, 6500631216947940560L);
        entityBuilder.property("BuildingId", PropertyType.String).id(2, 6952134533577837069L);
        entityBuilder.property("BuildingName", PropertyType.String).id(3, 8828584392381954890L);
        entityBuilder.property("FunctionalAreaId", PropertyType.String).id(4, 7953137695096215072L);
        entityBuilder.property("FunctionalAreaName", PropertyType.String).id(5, 4004020549615347896L);
        entityBuilder.property("Name", PropertyType.String).id(6, 2490553651504766865L);
        entityBuilder.property("RoomType__c", PropertyType.String).id(7, 4231812373087479962L);
        entityBuilder.property("floorPicklist__c", PropertyType.String).id(8, 5816471445814351188L);
        entityBuilder.entityDone();
    }

    /**
     * HasAttachment is a primitive boolean that reads false when unset; ParentId and assignmentId
     * are unindexed text.
     */
    private static void buildEntityEmailAttachment(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("EmailAttachment");
        entityBuilder.id(15, 555063307309086007L).lastPropertyId(5, 4161133899738942715L);
        entityBuilder.property("id", PropertyType.Long)
                .id(1, 4774405156945637229L)
                .flags(PropertyFlags.ID);
        entityBuilder.property("_id", PropertyType.String).id(2, 159205749728122286L);
        entityBuilder.property("HasAttachment", PropertyType.Bool).id(3, 2121852266540423672L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("ParentId", PropertyType.String).id(4, 4893602395586062113L);
        entityBuilder.property("assignmentId", PropertyType.String).id(5, 4161133899738942715L);
        entityBuilder.entityDone();
    }

    /**
     * FunctionalArea has the same three-column shape as Building and Assets: a long key, an
     * unindexed _id at property id 3 and name at 2.
     */
    private static void buildEntityFunctionalArea(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("FunctionalArea");
        entityBuilder.id(19, 5270492484676744753L).lastPropertyId(3, 3167409821826978921L);
        entityBuilder.property("id", PropertyType.Long)
                .id(1, 3933455575415491902L)
                .flags(PropertyFlags.ID);
        entityBuilder.property("_id", PropertyType.String).id(3, 3167409821826978921L);
        entityBuilder.property("name", PropertyType.String).id(2, 260779408998952902L);
        entityBuilder.entityDone();
    }

    /**
     * objectId carries unique hash index 5, so at most one Offline row exists per objectId.
     * Putting a new row with an objectId already present fails, so an update has to load the
     * stored row and put it back with its existing key. The three primitive flags read false when
     * unset.
     */
    private static void buildEntityOffline(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("Offline");
        entityBuilder.id(10, 8800736842073861799L).lastPropertyId(7, 2311390975128991206L);
        entityBuilder.property("id", PropertyType.Long)
                .id(1, 6946666522024373252L)
                .flags(PropertyFlags.ID);
        entityBuilder.property("tag", PropertyType.String).id(2, 7840101801431103786L);
        entityBuilder.property("objectId", PropertyType.String)
                .id(3, 6950894580397361507L)
                .flags(PropertyFlags.INDEX_HASH | PropertyFlags.UNIQUE)
                .indexId(5, 3418744822739758755L);
        entityBuilder.property("body", PropertyType.String).id(4, 3348846304667669499L);
        entityBuilder.property("isLocallyCreated", PropertyType.Bool).id(5, 8388204286219148700L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("isLocallyUpdated", PropertyType.Bool).id(6, 4398882050365562466L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("isDeleted", PropertyType.Bool).id(7, 2311390975128991206L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.entityDone();
    }

    /**
     * The unique hash-indexed column is Id_ (index 6, property id 5), not e_dailySOPId, which is a
     * plain string. sign_Of_Required__c is a primitive boolean at id 6, the lastPropertyId.
     */
    private static void buildEntityEDailySOP(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("EDailySOP");
        entityBuilder.id(6, 2200460607012155460L).lastPropertyId(6, 7828853140871628571L);
        entityBuilder.property("id", PropertyType.Long)
                .id(1, 4036460986654363861L)
                .flags(PropertyFlags.ID);
        entityBuilder.property("Id_", PropertyType.String)
                .id(5, 4179430417112238351L)
                .flags(PropertyFlags.INDEX_HASH | PropertyFlags.UNIQUE)
                .indexId(6, 8751658426238001821L);
        entityBuilder.property("e_dailySOPId", PropertyType.String).id(2, 1382630531017988458L);
        entityBuilder.property("name", PropertyType.String).id(3, 6277467684279268098L);
        entityBuilder.property("e_Daily_Assignment__c", PropertyType.String).id(4, 6308945498280842771L);
        entityBuilder.property("sign_Of_Required__c", PropertyType.Bool).id(6, 7828853140871628571L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.entityDone();
    }

    /**
     * Server has a key plus four unindexed strings, with ids 1 to 5 in declaration order.
     */
    private static void buildEntityServer(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("Server");
        entityBuilder.id(13, 1403897181823200590L).lastPropertyId(5, 8781236824492504773L);
        entityBuilder.property("id", PropertyType.Long)
                .id(1, 9031013976214939108L)
                .flags(PropertyFlags.ID);
        entityBuilder.property("name", PropertyType.String).id(2, 8678740470180785286L);
        entityBuilder.property("url", PropertyType.String).id(3, 202479228955972431L);
        entityBuilder.property("client_id", PropertyType.String).id(4, 6046673030658227287L);
        entityBuilder.property("redirect_url", PropertyType.String).id(5, 8781236824492504773L);
        entityBuilder.entityDone();
    }

    /**
     * WorkOrderLocal shares most column names with SelfAssignedLocal but is a separate entity (id
     * 21) with its own ids and uids, so a schema change to one does not carry over to the other.
     * It lacks Employee_Fullname__c, Site_Employee__c, Reassign_Date__c, the start/end time and
     * picture columns, and adds the primitive isSyncedServer at id 26.
     */
    private static void buildEntityWorkOrderLocal(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("WorkOrderLocal");
        entityBuilder.id(21, 281024058459502671L).lastPropertyId(26, 7206920527905408280L);
        entityBuilder.property("id", PropertyType.Long)
                .id(1, 2145982374574449763L)
                .flags(PropertyFlags.ID);
        // Unique hash index 9 on _id; a second row with the same value fails on put.
        entityBuilder.property("_id", PropertyType.String)
                .id(2, 4478607921747420826L)
                .flags(PropertyFlags.INDEX_HASH | PropertyFlags.UNIQUE)
                .indexId(9, 7442627106482590159L);
        entityBuilder.property("Asset__c", PropertyType.String).id(3, 8423741203934829403L);
        entityBuilder.property("Building__c", PropertyType.String).id(4, 5476630968608180310L);
        entityBuilder.property("Description__c", PropertyType.String).id(5, 7682682811438917499L);
        entityBuilder.property("Due_Date__c", PropertyType.String).id(6, 7659959526919746305L);
        entityBuilder.property("End_Due_DateTime__c", PropertyType.String).id(7, 1340664496693207244L);
        entityBuilder.property("End_Due_Time__c", PropertyType.String).id(8, 1991226378248140822L);
        entityBuilder.property("Floor__c", PropertyType.String).id(9, 4215078419332445021L);
        entityBuilder.property("Functional_Area__c", PropertyType.String).id(10, 6303615479183364842L);
        entityBuilder.property("In_Scope__c", PropertyType.String).id(11, 2273302993974938309L);
        entityBuilder.property("Last_Updated_On__c", PropertyType.String).id(12, 1690716008899667405L);
        entityBuilder.property("Mobile_Creation__c", PropertyType.String).id(13, 7901523706477521321L);
        entityBuilder.property("Origin__c", PropertyType.String).id(14, 6029512247473754408L);
        entityBuilder.property("Priority__c", PropertyType.String).id(15, 3415024946063586650L);
        entityBuilder.property("RecordTypeId", PropertyType.String).id(16, 7207281917328125402L);
        entityBuilder.property("Room_Type__c", PropertyType.String).id(17, 1777683519946506844L);
        entityBuilder.property("Room__c", PropertyType.String).id(18, 6832367250577029659L);
        entityBuilder.property("Site__c", PropertyType.String).id(19, 5792697019718519707L);
        entityBuilder.property("Start_Date__c", PropertyType.String).id(20, 6042122152609365535L);
        entityBuilder.property("Start_Due_DateTime__c", PropertyType.String).id(21, 1833742763271230508L);
        entityBuilder.property("Start_Due_Time__c", PropertyType.String).id(22, 5364059991961764929L);
        entityBuilder.property("Status__c", PropertyType.String).id(23, 52603075890617237L);
        entityBuilder.property("Type__c", PropertyType.String).id(24, 1579637176330116080L);
        entityBuilder.property("Work_Type__c", PropertyType.String).id(25, 779956188414722913L);
        entityBuilder.property("isSyncedServer", PropertyType.Bool).id(26, 7206920527905408280L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.entityDone();
    }

    /**
     * User's key is self-assignable like Assignment's, so a User can be put under a chosen id. The
     * string columns are unindexed. isDefaultLogin is a primitive boolean, and nothing in the
     * schema limits how many rows have it set. refreshToken has id 7, the lastPropertyId, though
     * it is declared before ids 5 and 6.
     */
    private static void buildEntityUser(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("User");
        entityBuilder.id(5, 7423425136864642603L).lastPropertyId(7, 630522608454952265L);
        entityBuilder.property("id", PropertyType.Long)
                .id(1, 5345039178631580057L)
                .flags(PropertyFlags.ID | PropertyFlags.ID_SELF_ASSIGNABLE);
        entityBuilder.property("accountName", PropertyType.String).id(2, 63768604951374620L);
        entityBuilder.property("accessToken", PropertyType.String).id(3, 5910030538742288077L);
        entityBuilder.property("idToken", PropertyType.String).id(4, 124198859839760448L);
        entityBuilder.property("refreshToken", PropertyType.String).id(7, 630522608454952265L);
        entityBuilder.property("empId", PropertyType.String).id(5, 6958130551854219767L);
        entityBuilder.property("isDefaultLogin", PropertyType.Bool).id(6, 36996179923456529L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.entityDone();
    }

    /**
     * Assigned_Site__r (entity 1) has only a key and Name. It is the target of Site.assignedSite,
     * and the link is stored only on the Site side.
     */
    private static void buildEntityAssigned_Site__r(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("Assigned_Site__r");
        entityBuilder.id(1, 1073231991525652364L).lastPropertyId(2, 4242898756019970351L);
        entityBuilder.property("id", PropertyType.Long)
                .id(1, 8072365458492749059L)
                .flags(PropertyFlags.ID);
        entityBuilder.property("Name", PropertyType.String).id(2, 4242898756019970351L);
        entityBuilder.entityDone();
    }

    /**
     * Login has a self-assignable key and two unindexed string columns.
     */
    private static void buildEntityLogin(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("Login");
        entityBuilder.id(12, 5735329909031635113L).lastPropertyId(3, 901255573990722868L);
        entityBuilder.property("id", PropertyType.Long)
                .id(1, 8835574962246777016L)
                .flags(PropertyFlags.ID | PropertyFlags.ID_SELF_ASSIGNABLE);
        entityBuilder.property("userName", PropertyType.String).id(2, 5708425957452203584L);
        entityBuilder.property("password", PropertyType.String).id(3, 901255573990722868L);
        entityBuilder.entityDone();
    }

    /**
     * Assets has the same shape as Building and FunctionalArea, with _id at property id 3 as the
     * lastPropertyId.
     */
    private static void buildEntityAssets(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("Assets");
        entityBuilder.id(17, 6783416066259860686L).lastPropertyId(3, 6410101049910292237L);
        entityBuilder.property("id", PropertyType.Long)
                .id(1, 4820351790036724979L)
                .flags(PropertyFlags.ID);
        entityBuilder.property("_id", PropertyType.String).id(3, 6410101049910292237L);
        entityBuilder.property("name", PropertyType.String).id(2, 500959725275534347L);
        entityBuilder.entityDone();
    }

    /**
     * Each AssignmentQuestion row can point at one Assignment through the ToOne assignment. value
     * at property id 5 is the lastPropertyId, though it is declared before check (3) and the
     * relation (4).
     */
    private static void buildEntityAssignmentQuestion(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("AssignmentQuestion");
        entityBuilder.id(8, 8166219309567644512L).lastPropertyId(5, 1404037777910683707L);
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("id", PropertyType.Long)
                .id(1, 6132471616023104658L)
                .flags(PropertyFlags.ID);
        entityBuilder.property("name", PropertyType.String).id(2, 5688634974122557509L);
        entityBuilder.property("value", PropertyType.String).id(5, 1404037777910683707L);
        entityBuilder.property("check", PropertyType.Bool).id(3, 9168957621249767448L).flags(PropertyFlags.NOT_NULL);
        // Unlike the String assignmentId columns in SOPSteps, Interruption, HSE_Issue,
        // EmailAttachment and SelfAssignedAssignmentMap, this one is a long relation column
        // holding the Assignment's store key. Because that key is self-assignable, the stored
        // value is whatever id the Assignment was put under. A question whose link is 0 is left
        // out of index 3.
        entityBuilder.property("assignmentId", "Assignment", "assignment", PropertyType.Relation)
                .id(4, 8583250452421548030L)
                .flags(PropertyFlags.NOT_NULL | PropertyFlags.VIRTUAL | PropertyFlags.INDEXED | PropertyFlags.INDEX_PARTIAL_SKIP_ZERO)
                .indexId(3, 4879571692552862858L);
        entityBuilder.entityDone();
    }
}
