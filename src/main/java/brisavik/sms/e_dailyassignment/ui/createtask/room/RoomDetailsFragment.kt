/*
 * Lets the user pick a room and an asset from spinners filled from local ObjectBox boxes, or from
 * a QR scan, and then submits a work order through RoomDetailsViewModel. roomData builds the
 * string lists, name-to-id maps and adapters. The spinner listeners rewrite those same lists in
 * place and call notifyDataSetChanged, narrowing the choices along functional area, building,
 * floor, room type and room. Two flags stop the listeners from filtering: isRoomFilter after a
 * room is picked and isRoomFroomScan after a scan. Only the reset button clears both. When the
 * user response is "Yes", a successful submit then updates the local assignment, sends its
 * interruptions and then its HSE issues, and only then goes to the assignment screen.
 */
package brisavik.sms.e_dailyassignment.ui.createtask.room

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController

import java.util.concurrent.CancellationException

import brisavik.sms.e_dailyassignment.R
import brisavik.sms.e_dailyassignment.Resource
import brisavik.sms.e_dailyassignment.Status
import brisavik.sms.e_dailyassignment.data.local.Assignment
import brisavik.sms.e_dailyassignment.data.local.Assignment_
import brisavik.sms.e_dailyassignment.data.local.HSE_Issue
import brisavik.sms.e_dailyassignment.data.local.HSE_Issue_
import brisavik.sms.e_dailyassignment.data.local.Interruption
import brisavik.sms.e_dailyassignment.data.local.Interruption_
import brisavik.sms.e_dailyassignment.data.local.ObjectBox
import brisavik.sms.e_dailyassignment.data.local.RoomDetails
import brisavik.sms.e_dailyassignment.data.local.RoomDetails_
import brisavik.sms.e_dailyassignment.databinding.RoomDetailsScreenBinding
import brisavik.sms.e_dailyassignment.ui.main.MainActivity
import brisavik.sms.e_dailyassignment.ui.qrcode.QRCodeScanActivity
import brisavik.sms.e_dailyassignment.utils.AppUtils
import brisavik.sms.e_dailyassignment.utils.BaseFragment

/**
 * sharedPreferences, blockUI and accessUI are used unqualified and are not Fragment members, so
 * they come from BaseFragment.
 */
class RoomDetailsFragment : BaseFragment() {
    /**
     * Set in onCreateView and never cleared here; reading binding before that throws.
     */
    private var _binding: RoomDetailsScreenBinding? = null
    private val binding get() = _binding!!
    private lateinit var roomDetailsViewModel: RoomDetailsViewModel
    /**
     * After every rebuild, index 0 of these lists holds a "Select …" prompt, which is why every
     * listener ignores position 0.
     */
    private lateinit var buildingList: MutableList<String>
    private lateinit var floorList: MutableList<String>
    private lateinit var rTypeList: MutableList<String>
    private lateinit var rList: MutableList<String>
    private lateinit var funAreaList: MutableList<String>
    /**
     * Each adapter is notified after its list is rewritten in place; roomData replaces both the
     * lists and the adapters.
     */
    private lateinit var buildAdapter: RoomSpinnerAdapter
    private lateinit var roomTypeAdapter: RoomSpinnerAdapter
    private lateinit var roomAdapter: RoomSpinnerAdapter
    private lateinit var flrAdapter: RoomSpinnerAdapter
    private lateinit var assetAdapter: RoomSpinnerAdapter
    private lateinit var fAAdapter: RoomSpinnerAdapter
    /**
     * Holds the result of the latest filter query in the building, floor and room type listeners.
     */
    private lateinit var list: List<RoomDetails>
    /**
     * These maps are keyed by display name, so two records with the same name leave only the last
     * _id seen in the map.
     */
    private lateinit var rIdMap: HashMap<String, String>
    private lateinit var assetIdMap: HashMap<String, String>
    private lateinit var funAreaIdMap: HashMap<String, String>
    private lateinit var buildingIdMap: HashMap<String, String>
    /**
     * Set once a room is chosen. It makes the area, building, floor and room type listeners skip
     * filtering, so the setSelection calls made by the room listener don't narrow the lists again.
     */
    private var isRoomFilter = false
    /**
     * Set by a successful QR scan. It makes every spinner listener, including the room listener,
     * skip filtering, until resetFilter clears it.
     */
    private var isRoomFroomScan = false
    /**
     * Filled from the fragment arguments in onActivityCreated and passed unchanged to
     * submitWorkOrder.
     */
    private var assignmentId = ""
    private var siteEmpId = ""
    private var userRes = ""
    private var desc = ""
    private var clickValue = ""
    private lateinit var mainActivity: MainActivity

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Uses the fragment's own layoutInflater, not the inflater parameter, and attaches nothing
        // to container.
        _binding = RoomDetailsScreenBinding.inflate(layoutInflater)
        mainActivity = activity as MainActivity
        // The factory's create builds a new instance on every onCreateView; no ViewModelStore
        // keeps it, so it is not shared or retained across configuration changes.
        roomDetailsViewModel = ViewModelProvider.AndroidViewModelFactory(mainActivity.application)
            .create(RoomDetailsViewModel::class.java)
        // Needs _binding to be set first, because roomData and the listeners all go through
        // binding.
        initializedUI()
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Each of these keys must be present as a String: a missing one makes the non-null cast
        // throw. onCreateView runs before this, so the UI is built before these fields are filled.
        clickValue = arguments?.get("clickedVal") as String
        userRes = arguments?.get("userRes") as String
        desc = arguments?.get("description") as String
        siteEmpId = arguments?.get("siteEmpId") as String
        // assignmentId is read only for a "Yes" response; otherwise it stays "" when it is passed
        // to submitWorkOrder.
        if (userRes.contentEquals("Yes")) {
            assignmentId = arguments?.get("assignmentId") as String
        }
    }

    /**
     * Reads every asset, functional area, building and room from ObjectBox and builds fresh lists,
     * maps and adapters. Because it replaces each list and adapter rather than editing them,
     * calling it again throws away all narrowing done by the listeners.
     */
    private fun roomData() {
        val assets = ObjectBox.assetBox.all
        val eqList = ArrayList<String>()
        assetIdMap = HashMap()
        // Records with a null name get neither a list entry nor a map entry; a blank name still
        // gets a map entry, but removeBlankElements keeps it out of the spinner.
        assets.forEach {
            if (it.name != null) {
                eqList.add(it.name!!)
            }
            if (it.name != null) {
                assetIdMap[it.name!!] = it._id.toString()
            }
        }
        val eqListTemp = ArrayList<String>()
        // Blank names are dropped and the rest kept as stored, so the spinner text is the map key.
        eqListTemp.addAll(removeBlankElements(eqList))
        // The prompt is inserted after blank removal, so it sits at index 0 and is never filtered.
        eqListTemp.add(0, "Select Asset")
        assetAdapter = RoomSpinnerAdapter(context, eqListTemp)
        binding.asset.adapter = assetAdapter


        val funcr = ObjectBox.funcAreaBox.all
        val fAList = ArrayList<String>()
        funAreaIdMap = HashMap()
        funcr.forEach {
            if (it.name != null) {
                fAList.add(it.name!!)
            }
            if (it.name != null) {
                funAreaIdMap[it.name!!] = it._id.toString()
            }
        }
        funAreaList = ArrayList()
        funAreaList.addAll(removeBlankElements(fAList))
        funAreaList.add(0, "Select Functional Area")
        fAAdapter = RoomSpinnerAdapter(context, funAreaList)
        binding.functionalArea.adapter = fAAdapter


        val building = ObjectBox.buildingBox.all
        val buildList = ArrayList<String>()
        buildingIdMap = HashMap()
        building.forEach {
            if (it.name != null) {
                buildList.add(it.name!!)
            }
            if (it.name != null) {
                buildingIdMap[it.name!!] = it._id.toString()
            }
        }
        buildingList = ArrayList()
        buildingList.addAll(removeBlankElements(buildList))
        buildingList.add(0, "Select Building")
        buildAdapter = RoomSpinnerAdapter(context, buildingList)
        binding.building.adapter = buildAdapter
        // For rooms, the contains checks drop repeats but keep first-seen order. The listeners
        // instead dedupe through a HashSet, whose order is not tied to query order.
        val roomDet = ObjectBox.roomDetails.all
        val flrList = ArrayList<String>()
        val rNameList = ArrayList<String>()
        val rTypeLists = ArrayList<String>()
        rIdMap = HashMap()
        roomDet.forEach {
            if (!rNameList.contains(it.Name)) rNameList.add(it.Name)
            if (!rTypeLists.contains(it.RoomType__c)) {
                rTypeLists.add(it.RoomType__c)
            }
            // Rooms with a null floor add nothing to the floor list.
            if (it.floorPicklist__c != null && !flrList.contains(it.floorPicklist__c)) flrList.add(it.floorPicklist__c!!)
            // Keyed by room name, so two rooms sharing a name map to whichever _id comes last.
            rIdMap[it.Name] = it._id.toString()
        }

        floorList = ArrayList()
        floorList.addAll(removeBlankElements(flrList))
        floorList.add(0, "Select Floor")
        flrAdapter = RoomSpinnerAdapter(context, floorList)
        binding.floorLevel.adapter = flrAdapter

        rList = ArrayList()
        rList.addAll(removeBlankElements(rNameList))
        rList.add(0, "Select Room")
        roomAdapter = RoomSpinnerAdapter(context, rList)
        binding.roomName.adapter = roomAdapter

        rTypeList = ArrayList()
        rTypeList.addAll(removeBlankElements(rTypeLists))
        rTypeList.add(0, "Select Room Type")
        roomTypeAdapter = RoomSpinnerAdapter(context, rTypeList)
        binding.roomType.adapter = roomTypeAdapter
    }

    /**
     * Hides the activity's image slider and user name, fills every spinner through roomData, then
     * attaches the listeners and buttons.
     */
    private fun initializedUI() {
        (activity as MainActivity).hideImageSlider(false)
        (activity as MainActivity).userName(false)
        roomData()
        binding.functionalArea.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long,
                ) {
                    // Narrows the building, floor, room type and room lists to rooms in the chosen
                    // area. The functional area list itself is left whole, so every area stays
                    // selectable.
                    if (position != 0 && !isRoomFilter && !isRoomFroomScan) {
                        // funAreaList[position] is read before any list is cleared, so the index
                        // still matches the list the spinner showed.
                        val list = ObjectBox.roomDetails.query()
                            .equal(RoomDetails_.FunctionalAreaName, funAreaList[position])
                            .build().find()
                            .distinct()

                        buildingList.clear()
                        floorList.clear()
                        rTypeList.clear()
                        rList.clear()
                        list.forEach {
                            // Building, room type and room names are added without a null check;
                            // only the floor is guarded.
                            buildingList.add(it.BuildingName)
                            it.floorPicklist__c?.let { f -> floorList.add(f) }
                            rTypeList.add(it.RoomType__c)
                            rList.add(it.Name)
                        }
                        Log.d("buildingList---", list.toString())
                        Log.d("buildingList---", buildingList.toString())
                        Log.d("floorList---", floorList.toString())
                        Log.d("buildingList---", rTypeList.toString())
                        Log.d("rList---", rList.toString())
                        // Example: rooms R1 in building B1 on floor F1 and R2 in B1 on F2 give
                        // ["Select Building", "B1"], and a floor list of the prompt followed by F1
                        // and F2 in HashSet order.
                        val uniqueBuild: Set<String> = HashSet(buildingList)
                        buildingList.clear()
                        buildingList.addAll(uniqueBuild)
                        buildingList.add(0, "Select Building")

                        val uniqueFloor: Set<String> = HashSet(floorList)
                        floorList.clear()
                        floorList.addAll(uniqueFloor)
                        floorList.add(0, "Select Floor")

                        val uniqueType: Set<String> = HashSet(rTypeList)
                        rTypeList.clear()
                        rTypeList.addAll(uniqueType)
                        rTypeList.add(0, "Select Room Type")

                        val uniqueRoom: Set<String> = HashSet(rList)
                        rList.clear()
                        rList.addAll(uniqueRoom)
                        rList.add(0, "Select Room")


                        // fAAdapter is not notified because funAreaList did not change.
                        buildAdapter.notifyDataSetChanged()
                        flrAdapter.notifyDataSetChanged()
                        roomAdapter.notifyDataSetChanged()
                        roomTypeAdapter.notifyDataSetChanged()
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {

                }
            }

        binding.building.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long,
                ) {
                    // Narrows the floor, room type and room lists to the chosen building, and also
                    // to the chosen functional area when that spinner is not on its prompt.
                    if (position != 0 && !isRoomFilter && !isRoomFroomScan) {
                        // The choice is made by comparing the selected text with the exact prompt
                        // string that roomData inserts, so the prompt text must stay the same in
                        // both places.
                        list = if (!binding.functionalArea.selectedItem.toString()
                                .contentEquals("Select Functional Area")
                        ) {
                            ObjectBox.roomDetails.query()
                                .equal(
                                    RoomDetails_.FunctionalAreaName,
                                    binding.functionalArea.selectedItem.toString()
                                )
                                .equal(RoomDetails_.BuildingName, buildingList[position])
                                .build().find().distinct()

                        } else {
                            ObjectBox.roomDetails.query()
                                .equal(RoomDetails_.BuildingName, buildingList[position])
                                .build().find().distinct()
                        }

                        // buildingList is not rewritten, so the other buildings stay selectable
                        // from here.
                        floorList.clear()
                        rTypeList.clear()
                        rList.clear()
                        list.forEach {
                            it.floorPicklist__c?.let { f -> floorList.add(f) }
                            rTypeList.add(it.RoomType__c)
                            rList.add(it.Name)
                        }

                        val uniqueFloor: Set<String> = HashSet(floorList)
                        floorList.clear()
                        floorList.addAll(uniqueFloor)
                        floorList.add(0, "Select Floor")

                        val uniqueType: Set<String> = HashSet(rTypeList)
                        rTypeList.clear()
                        rTypeList.addAll(uniqueType)
                        rTypeList.add(0, "Select Room Type")

                        val uniqueRoom: Set<String> = HashSet(rList)
                        rList.clear()
                        rList.addAll(uniqueRoom)
                        rList.add(0, "Select Room")


                        buildAdapter.notifyDataSetChanged()
                        flrAdapter.notifyDataSetChanged()
                        roomAdapter.notifyDataSetChanged()
                        roomTypeAdapter.notifyDataSetChanged()
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {

                }
            }

        binding.floorLevel.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long,
                ) {
                    // Narrows the room type and room lists to the chosen floor. It adds a
                    // functional area and/or building condition for each of those spinners that is
                    // not on its prompt.
                    if (position != 0 && !isRoomFilter && !isRoomFroomScan) {
                        Log.d("$position---floorListOut--->", floorList.toString())
                        Log.d(
                            "$position---functionalArea--->",
                            binding.functionalArea.selectedItem.toString()
                        )
                        // Each branch takes one combination of a chosen functional area and a
                        // chosen building.
                        list = if (!binding.functionalArea.selectedItem.toString()
                                .contentEquals("Select Functional Area") && binding.building.selectedItem.toString()
                                .contentEquals("Select Building")
                        ) {
                            // Functional area chosen and building on its prompt: filter by floor
                            // and area.
                            Log.d("$position---floorList--->", floorList.toString())
                            ObjectBox.roomDetails.query()
                                .equal(RoomDetails_.floorPicklist__c, floorList[position])
                                .equal(
                                    RoomDetails_.FunctionalAreaName,
                                    binding.functionalArea.selectedItem.toString()
                                ).build().find().distinct()
                        } else if (!binding.building.selectedItem.toString()
                                .contentEquals("Select Building") && binding.functionalArea.selectedItem.toString()
                                .contentEquals("Select Functional Area")
                        ) {
                            // Building chosen and functional area on its prompt: filter by floor
                            // and building.
                            ObjectBox.roomDetails.query()
                                .equal(RoomDetails_.floorPicklist__c, floorList[position])
                                .equal(
                                    RoomDetails_.BuildingName,
                                    binding.building.selectedItem.toString()
                                )
                                .build().find().distinct()
                        } else if (!binding.functionalArea.selectedItem.toString()
                                .contentEquals("Select Functional Area") && !binding.building.selectedItem.toString()
                                .contentEquals("Select Building")
                        ) {
                            // Both chosen: filter by floor, area and building.
                            ObjectBox.roomDetails.query()
                                .equal(RoomDetails_.floorPicklist__c, floorList[position])
                                .equal(
                                    RoomDetails_.FunctionalAreaName,
                                    binding.functionalArea.selectedItem.toString()
                                )
                                .equal(
                                    RoomDetails_.BuildingName,
                                    binding.building.selectedItem.toString()
                                ).build().find().distinct()
                        } else {
                            // Both on their prompts: filter by floor only.
                            ObjectBox.roomDetails.query()
                                .equal(RoomDetails_.floorPicklist__c, floorList[position])
                                .build().find().distinct()
                        }

                        rTypeList.clear()
                        rList.clear()
                        list.forEach {
                            rList.add(it.Name)
                            rTypeList.add(it.RoomType__c)

                        }
                        // Here the prompt is inserted before the unique names, which gives the
                        // same layout as in the other listeners: prompt at 0, then the names in
                        // HashSet order.
                        val uniqueRoom: Set<String> = HashSet(rList)
                        rList.clear()
                        rList.add(0, "Select Room")
                        rList.addAll(uniqueRoom)

                        val uniqueType: Set<String> = HashSet(rTypeList)
                        rTypeList.clear()
                        rTypeList.add(0, "Select Room Type")
                        rTypeList.addAll(uniqueType)
                        // The floor, building and area lists are left as they were, so only the
                        // two lists below the floor change.
                        roomAdapter.notifyDataSetChanged()
                        roomTypeAdapter.notifyDataSetChanged()
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {

                }
            }

        binding.roomType.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long,
                ) {
                    // Narrows only the room list. Each of the three upper spinners that is not on
                    // its prompt adds one equal condition, so the eight branches cover every
                    // combination. Example: floor "2" chosen, with building and area on their
                    // prompts, takes the first branch and filters by type and floor.
                    if (position != 0 && !isRoomFilter && !isRoomFroomScan) {
                        // Each branch takes one combination of a chosen floor, building and
                        // functional area.
                        list = if (!binding.floorLevel.selectedItem.toString()
                                .contentEquals("Select Floor") && binding.building.selectedItem.toString()
                                .contentEquals("Select Building") && binding.functionalArea.selectedItem.toString()
                                .contentEquals("Select Functional Area")
                        ) {
                            // Floor only.
                            ObjectBox.roomDetails.query()
                                .equal(RoomDetails_.RoomType__c, rTypeList[position])
                                .equal(
                                    RoomDetails_.floorPicklist__c,
                                    binding.floorLevel.selectedItem.toString()
                                ).build().find().distinct()
                        } else if (!binding.building.selectedItem.toString()
                                .contentEquals("Select Building") && binding.floorLevel.selectedItem.toString()
                                .contentEquals("Select Floor") && binding.functionalArea.selectedItem.toString()
                                .contentEquals("Select Functional Area")
                        ) {
                            // Building only.
                            ObjectBox.roomDetails.query()
                                .equal(RoomDetails_.RoomType__c, rTypeList[position])
                                .equal(
                                    RoomDetails_.BuildingName,
                                    binding.building.selectedItem.toString()
                                )
                                .build().find().distinct()
                        } else if (!binding.functionalArea.selectedItem.toString()
                                .contentEquals("Select Functional Area") && binding.floorLevel.selectedItem.toString()
                                .contentEquals("Select Floor") && binding.building.selectedItem.toString()
                                .contentEquals("Select Building")
                        ) {
                            // Functional area only.
                            ObjectBox.roomDetails.query()
                                .equal(RoomDetails_.RoomType__c, rTypeList[position])
                                .equal(
                                    RoomDetails_.FunctionalAreaName,
                                    binding.functionalArea.selectedItem.toString()
                                )
                                .build().find().distinct()
                        } else if (!binding.functionalArea.selectedItem.toString()
                                .contentEquals("Select Functional Area") && !binding.building.selectedItem.toString()
                                .contentEquals("Select Building") && binding.floorLevel.selectedItem.toString()
                                .contentEquals("Select Floor")
                        ) {
                            // Area and building.
                            ObjectBox.roomDetails.query()
                                .equal(RoomDetails_.RoomType__c, rTypeList[position])
                                .equal(
                                    RoomDetails_.FunctionalAreaName,
                                    binding.functionalArea.selectedItem.toString()
                                )
                                .equal(
                                    RoomDetails_.BuildingName,
                                    binding.building.selectedItem.toString()
                                )
                                .build().find().distinct()
                        } else if (!binding.floorLevel.selectedItem.toString()
                                .contentEquals("Select Floor") && !binding.building.selectedItem.toString()
                                .contentEquals("Select Building") && binding.functionalArea.selectedItem.toString()
                                .contentEquals("Select Functional Area")
                        ) {
                            // Floor and building.
                            ObjectBox.roomDetails.query()
                                .equal(RoomDetails_.RoomType__c, rTypeList[position])
                                .equal(
                                    RoomDetails_.floorPicklist__c,
                                    binding.floorLevel.selectedItem.toString()
                                )
                                .equal(
                                    RoomDetails_.BuildingName,
                                    binding.building.selectedItem.toString()
                                )
                                .build().find().distinct()
                        } else if (!binding.functionalArea.selectedItem.toString()
                                .contentEquals("Select Functional Area") && !binding.floorLevel.selectedItem.toString()
                                .contentEquals("Select Floor") && binding.building.selectedItem.toString()
                                .contentEquals("Select Building")
                        ) {
                            // Area and floor.
                            ObjectBox.roomDetails.query()
                                .equal(RoomDetails_.RoomType__c, rTypeList[position])
                                .equal(
                                    RoomDetails_.FunctionalAreaName,
                                    binding.functionalArea.selectedItem.toString()
                                )
                                .equal(
                                    RoomDetails_.floorPicklist__c,
                                    binding.floorLevel.selectedItem.toString()
                                )
                                .build().find().distinct()
                        } else if (!binding.functionalArea.selectedItem.toString()
                                .contentEquals("Select Functional Area") && !binding.floorLevel.selectedItem.toString()
                                .contentEquals("Select Floor")
                            && !binding.building.selectedItem.toString()
                                .contentEquals("Select Building")
                        ) {
                            // All three.
                            ObjectBox.roomDetails.query()
                                .equal(RoomDetails_.RoomType__c, rTypeList[position])
                                .equal(
                                    RoomDetails_.floorPicklist__c,
                                    binding.floorLevel.selectedItem.toString()
                                )
                                .equal(
                                    RoomDetails_.BuildingName,
                                    binding.building.selectedItem.toString()
                                )
                                .equal(
                                    RoomDetails_.FunctionalAreaName,
                                    binding.functionalArea.selectedItem.toString()
                                )
                                .build().find().distinct()
                        } else {
                            // None of the three chosen: filter by room type alone.
                            ObjectBox.roomDetails.query()
                                .equal(RoomDetails_.RoomType__c, rTypeList[position])
                                .build().find().distinct()
                        }

                        // rList alone is rebuilt, so the higher spinners keep whatever they were
                        // showing.
                        rList.clear()
                        list.forEach {
                            rList.add(it.Name)
                        }
                        val uniqueRoom: Set<String> = HashSet(rList)
                        rList.clear()
                        rList.add(0, "Select Room")
                        rList.addAll(uniqueRoom)
                        roomAdapter.notifyDataSetChanged()
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {

                }
            }

        binding.roomName.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long,
                ) {
                    // Unlike the other listeners, this one ignores isRoomFilter, so picking
                    // another room filters again. It sets the flag before its setSelection calls,
                    // so when those selections fire the other four listeners skip filtering.
                    if (position != 0 && !isRoomFroomScan) {
                        isRoomFilter = true
                        // Finds every room with the chosen name. The four lists above it are then
                        // rebuilt from only those rooms.
                        val list = ObjectBox.roomDetails.query()
                            .equal(RoomDetails_.Name, rList[position])
                            .build().find().distinct()

                        funAreaList.clear()
                        buildingList.clear()
                        floorList.clear()
                        rTypeList.clear()
                        list.forEach {
                            rTypeList.add(it.RoomType__c)
                            it.floorPicklist__c?.let { f -> floorList.add(f) }
                            buildingList.add(it.BuildingName)
                            funAreaList.add(it.FunctionalAreaName)
                        }
                        val uniqueType: Set<String> = HashSet(rTypeList)
                        rTypeList.clear()
                        rTypeList.add(0, "Select Room Type")
                        rTypeList.addAll(uniqueType)
                        // When exactly one value is left, the list is the prompt plus that value,
                        // so the spinner selects it. Example: a single matching room of type
                        // "Office" gives ["Select Room Type", "Office"], size 2, and selection 1.
                        if (rTypeList.size == 2) binding.roomType.setSelection(1)

                        val uniqueFloor: Set<String> = HashSet(floorList)
                        floorList.clear()
                        floorList.add(0, "Select Floor")
                        floorList.addAll(uniqueFloor)
                        if (floorList.size == 2) binding.floorLevel.setSelection(1)

                        val uniqueBuild: Set<String> = HashSet(buildingList)
                        buildingList.clear()
                        buildingList.add(0, "Select Building")
                        buildingList.addAll(uniqueBuild)
                        if (buildingList.size == 2) binding.building.setSelection(1)


                        // Unlike the other listeners, this one also rewrites funAreaList, so until
                        // reset the area spinner offers only this room's areas.
                        val uniqueAreaList: Set<String> = HashSet(funAreaList)
                        funAreaList.clear()
                        funAreaList.add(0, "Select Functional Area")
                        funAreaList.addAll(uniqueAreaList)
                        if (funAreaList.size == 2) binding.functionalArea.setSelection(1)

                        // rList is not rewritten, so the room spinner keeps its current entries.
                        roomTypeAdapter.notifyDataSetChanged()
                        flrAdapter.notifyDataSetChanged()
                        buildAdapter.notifyDataSetChanged()
                        fAAdapter.notifyDataSetChanged()
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {

                }
            }

        // Clears the room and scan filters and rebuilds every spinner and name map from the full
        // local data.
        binding.resetFilter.setOnClickListener {
            // Both flags are cleared before roomData, because roomData replaces the adapters and
            // lists that the listeners read.
            isRoomFilter = false
            isRoomFroomScan = false
            roomData()
        }

        binding.ibScan.setOnClickListener {
            // QR_CODE_CAPTURE is the request code that onActivityResult checks to find the scan
            // result.
            startActivityForResult(
                Intent(activity, QRCodeScanActivity::class.java),
                AppUtils.QR_CODE_CAPTURE
            )
        }

        binding.submitRoom.setOnClickListener {
            // sharedPreferences may be null and the key may be missing; either case gives ""
            // before it is passed to AppUtils.decrypt.
            val selectedSiteId = sharedPreferences?.getString("siteId", "").orEmpty()
            // Ids are looked up by the selected text, so a spinner left on its prompt, or a name
            // not in its map, passes null. Example: asset left at "Select Asset" passes a null
            // asset id. Each click calls submitWorkOrder again and adds one more observer to what
            // it returns.
            roomDetailsViewModel.submitWorkOrder(
                funAreaIdMap[binding.functionalArea.selectedItem],
                rIdMap[binding.roomName.selectedItem],
                binding.roomType.selectedItem.toString(),
                assetIdMap[binding.asset.selectedItem],
                buildingIdMap[binding.building.selectedItem],
                binding.floorLevel.selectedItem.toString(),
                desc, clickValue, AppUtils.decrypt(selectedSiteId),
                userRes, siteEmpId, assignmentId,
                binding.roomName.selectedItem.toString(),
                binding.roomType.selectedItem.toString(),
                binding.asset.selectedItem.toString(),
                binding.building.selectedItem.toString(),
                binding.floorLevel.selectedItem.toString(),
                binding.functionalArea.selectedItem.toString()
            )
                .observe(viewLifecycleOwner) {
                    // A null resource or any other status is ignored.
                    when (it?.status) {
                        Status.LOADING -> {
                            Log.d("Loading--->", "Load--->")
                            binding.pbLoader.visibility = View.VISIBLE
                            // The UI stays blocked until a later step calls accessUI.
                            blockUI()
                        }
                        Status.SUCCESS -> {
                            Log.d("CALLBACK", "CALL-SUCC")
                            // With a "Yes" response the assignment still has to be updated, so the
                            // loader and the UI block stay in place until updateAssignment
                            // finishes.
                            if (userRes.contentEquals("Yes")) {
                                updateAssignment("Completed", true, it)
                            } else {
                                accessUI()
                                view?.findNavController()?.navigate(R.id.action_assignment)
                            }
                        }
                        // A failed submit still goes to the assignment screen; the later steps
                        // instead stay on this screen when they fail.
                        Status.ERROR -> {
                            accessUI()
                            binding.pbLoader.visibility = View.GONE
                            view?.findNavController()?.navigate(R.id.action_assignment)
                        }
                        // The view model job is cancelled before the activity finishes and the
                        // login screen starts; each later step handles logout the same way.
                        Status.LOGOUT -> {
                            accessUI()
                            binding.pbLoader.visibility = View.GONE
                            roomDetailsViewModel.job.cancel(CancellationException())
                            mainActivity.finish()
                            mainActivity.startLogin()
                        }
                        else -> {}
                    }
                }
        }
    }

    /**
     * Only an OK result for the QR request is handled; a cancelled scan changes nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == AppUtils.QR_CODE_CAPTURE && resultCode == Activity.RESULT_OK) {
            // The flag is set before the setSelection calls below, so the listeners they fire skip
            // filtering and leave the single scanned values in place.
            isRoomFroomScan = true
            // The QR activity returns the room _id under "RoomFromQR", and it is looked up in the
            // room box.
            val roomId = data?.getStringExtra("RoomFromQR").orEmpty()
            val rD = ObjectBox.roomDetails.query().equal(RoomDetails_._id, roomId).build().findFirst()
            // Every list is first cut to its prompt alone, even when no room matches. In that case
            // the adapters are not notified here.
            buildingList.clear()
            funAreaList.clear()
            floorList.clear()
            rList.clear()
            rTypeList.clear()
            funAreaList.add(0, "Select Functional Area")
            buildingList.add(0, "Select Building")
            floorList.add(0, "Select Floor")
            rList.add(0, "Select Room")
            rTypeList.add(0, "Select Room Type")
            // The asset spinner is not touched, so the asset must still be chosen by hand.
            if (rD != null) {
                buildingList.add(rD.BuildingName)
                rD.floorPicklist__c?.let { floorList.add(it) }
                rList.add(rD.Name)
                funAreaList.add(rD.FunctionalAreaName)
                rTypeList.add(rD.RoomType__c)
                fAAdapter.notifyDataSetChanged()
                buildAdapter.notifyDataSetChanged()
                flrAdapter.notifyDataSetChanged()
                roomAdapter.notifyDataSetChanged()
                roomTypeAdapter.notifyDataSetChanged()
                // Index 1 is the only real entry in each list, so this selects the scanned room's
                // values.
                binding.roomName.setSelection(1)
                binding.floorLevel.setSelection(1)
                binding.functionalArea.setSelection(1)
                binding.building.setSelection(1)
                binding.roomType.setSelection(1)
            }
        }
    }

    /**
     * Returns a new list and leaves the input unchanged. Entries empty after trimming characters
     * up to a space, as String.trim does, are dropped; the others are kept as they are. Example:
     * ["  A ", " ", "B"] gives ["  A ", "B"].
     */
    private fun removeBlankElements(eleList: ArrayList<String>): ArrayList<String> {
        val resultAL = ArrayList<String>()
        eleList.forEach {
            if (!TextUtils.isEmpty(it.trim { c -> c <= ' ' }) && it.trim { c -> c <= ' ' } != null) {
                resultAL.add(it)
            }
        }
        return resultAL
    }

    /**
     * Back presses are always intercepted on this screen.
     */
    fun shouldInterceptBackPress(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is tied to this fragment's lifecycle, so it is active only while the
        // fragment is at least started.
        activity?.onBackPressedDispatcher?.addCallback(
            this, // LifecycleOwner
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // shouldInterceptBackPress always returns true, so every back press here only
                    // shows the toast and the screen stays.
                    if (shouldInterceptBackPress()) {
                        Toast.makeText(
                            requireContext(),
                            "Back press intercepted",
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        // Disable back press interception and manually trigger back press action.
                        isEnabled = false
                        activity?.onBackPressed()
                    }
                }
            })
    }

    private fun updateAssignment(
        status: String, shouldGoToServer: Boolean,
        resource: Resource<HashMap<String, String>>
    ) {
        Log.d("CALLBACK-ENTRY", "CALL-SUCC2")
        // The assignment id comes from the submit result's data map, not from the assignmentId
        // field, which this local value shadows.
        val idMap = resource.data
        val assignmentId = idMap?.get("assignmentId")
        // Finds the local assignment with that _id; a null id or no match leads to the else
        // branch.
        val assignment: Assignment? = ObjectBox.assignmentsBox.query().equal(Assignment_._id, assignmentId).build().findFirst()
        // With no matching local assignment there is nothing more to update, so the screen
        // leaves at once, as it does when there is nothing more to send.
        if (assignment != null) {
            // shouldGoToServer is passed through unchanged; the only caller here passes true.
            roomDetailsViewModel.updateAssignment(assignment, status, shouldGoToServer)
                .observe(viewLifecycleOwner)
                {
                    when (it?.status) {
                        Status.LOADING -> {
                            binding.pbLoader.visibility = View.VISIBLE
                            blockUI()
                        }
                        Status.SUCCESS -> {
                            // Collects the interruptions and HSE issues stored for the same
                            // assignment id, which are sent after the assignment update succeeds.
                            val interruptions = ObjectBox.interruptionBox.query()
                                .equal(Interruption_.assignmentId, assignmentId)
                                .build()
                                .find()
                            val hseIssue = ObjectBox.hseIssueBox.query()
                                .equal(HSE_Issue_.assignmentId, assignmentId)
                                .build()
                                .find()
                            // Interruptions are sent first. HSE issues go out only after every
                            // interruption's request succeeds, and navigation waits for the final
                            // step. With neither kind present, the screen navigates at once.
                            if (interruptions.size > 0) {
                                // One request starts per interruption. Each request gets the same
                                // mutable interruption list, so the requests share it as their
                                // completion counter.
                                for (i in 0 until interruptions.size) updateInterupption(
                                    interruptions[i],
                                    interruptions,
                                    hseIssue
                                )
                            } else if (hseIssue.size > 0) {
                                // All HSE requests share the hseIssue list the same way.
                                for (data in hseIssue) createHSE(data, hseIssue)
                            } else {
                                view?.findNavController()?.navigate(R.id.action_assignment)
                                binding.pbLoader.visibility = View.GONE
                                accessUI()
                            }
                        }
                        // On error the UI is unblocked but the screen stays, so the user can
                        // retry.
                        Status.ERROR -> {
                            accessUI()
                            binding.pbLoader.visibility = View.GONE
                        }
                        Status.LOGOUT -> {
                            accessUI()
                            binding.pbLoader.visibility = View.GONE
                            roomDetailsViewModel.job.cancel(CancellationException())
                            mainActivity.finish()
                            mainActivity.startLogin()
                        }
                        else -> {}
                    }
                }

        } else {
            accessUI()
            binding.pbLoader.visibility = View.GONE
            view?.findNavController()?.navigate(R.id.action_assignment)
        }
    }

    /**
     * Sends one interruption and, on success, removes it from the shared list. It takes no action
     * for a null interruption.
     */
    private fun updateInterupption(
        interruption: Interruption?, listInterruption: MutableList<Interruption>,
        hseCreate: MutableList<HSE_Issue>?
    ) {
        if (interruption != null) {
            roomDetailsViewModel.saveInterruptionToServer(interruption)
                .observe(viewLifecycleOwner)
                { result ->
                    when (result?.status) {
                        Status.LOADING -> {
                            binding.pbLoader.visibility = View.VISIBLE
                            blockUI()
                        }
                        Status.SUCCESS -> {
                            // The requests run side by side. Each success takes its element off the
                            // list, and only the one that empties it moves on, so a failed request
                            // keeps the screen here.
                            listInterruption.remove(interruption)
                            if (listInterruption.isEmpty()) {
                                // This branch runs only in the callback that empties the
                                // interruption list, so the HSE requests start just once.
                                if (!hseCreate.isNullOrEmpty()) {
                                    for (i in 0 until hseCreate.size)
                                        createHSE(hseCreate[i], hseCreate)
                                } else{
                                    accessUI()
                                    binding.pbLoader.visibility = View.GONE
                                    view?.findNavController()?.navigate(R.id.action_assignment)
                                }

                            }
                        }
                        Status.ERROR -> {
                            accessUI()
                            binding.pbLoader.visibility = View.GONE
                        }
                        Status.LOGOUT -> {
                            accessUI()
                            binding.pbLoader.visibility = View.GONE
                            roomDetailsViewModel.job.cancel(CancellationException())
                            mainActivity.finish()
                            mainActivity.startLogin()
                        }
                        else -> {}
                    }
                }
        }
        // Logged on every call, whether or not a request was started.
        Log.d("Interruption idMap", "direct exit")

    }

    /**
     * Sends one HSE issue and removes it from the shared list when the request succeeds; it takes
     * no action for a null issue.
     */
    private fun createHSE(hseIssue: HSE_Issue?, hseCreateList: MutableList<HSE_Issue>) {
        if (hseIssue != null) {
            roomDetailsViewModel.createHSE(hseIssue)
                .observe(viewLifecycleOwner)
                { result ->
                    when (result?.status) {
                        Status.LOADING -> {
                            binding.pbLoader.visibility = View.VISIBLE
                            blockUI()
                        }
                        Status.SUCCESS -> {
                            Log.d("HSE_idMap", "Success-HSE")
                            // As with interruptions, only the success that empties the list hides
                            // the loader and leaves the screen.
                            hseCreateList.remove(hseIssue)
                            if (hseCreateList.isEmpty()) {
                                binding.pbLoader.visibility = View.GONE
                                accessUI()
                                view?.findNavController()?.navigate(R.id.action_assignment)
                            }
                        }
                        // A failed HSE request leaves its issue in the list, so the list never
                        // empties and the screen stays.
                        Status.ERROR -> {
                            accessUI()
                            binding.pbLoader.visibility = View.GONE
                        }
                        Status.LOGOUT -> {
                            accessUI()
                            binding.pbLoader.visibility = View.GONE
                            roomDetailsViewModel.job.cancel(CancellationException())
                            mainActivity.finish()
                            mainActivity.startLogin()
                        }
                        else -> {}
                    }
                }
        }
    }
}
