/*
 * Hosted only by MainActivity: the cast in onCreateView throws under any other activity. The view
 * model is built directly through AndroidViewModelFactory.create, so each onCreateView gets a new
 * instance. Each list emission replaces the adapter. A tap opens a plain comment dialog, and
 * submitting it starts a save whose LiveData drives the outcome. SUCCESS and ERROR both dismiss
 * and report the chosen value, while LOGOUT finishes the activity and opens login.
 */
package brisavik.sms.e_dailyassignment.ui.interruption

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.button.MaterialButton
import brisavik.sms.e_dailyassignment.R
import brisavik.sms.e_dailyassignment.Status
import brisavik.sms.e_dailyassignment.databinding.DialogInterruptionBinding
import brisavik.sms.e_dailyassignment.ui.main.MainActivity
import brisavik.sms.e_dailyassignment.utils.OnItemClickListener

/**
 * Lists interruption reasons. Picking one asks for a comment, saves it, then passes the chosen
 * value to onInterruptionSelection. The assignment travels in the arguments, so the fragment
 * manager can recreate the dialog; a recreated one reports to the fragment that shows it.
 */
class InterruptionDialogFragment() : DialogFragment(), OnItemClickListener {
    /**
     * A dialog recreated through the no-argument constructor has a null field, so it falls back to
     * the parent fragment when that fragment implements the interface.
     */
    var onInterruptionSelection: OnInterruptionSelection? = null
        get() = field ?: parentFragment as? OnInterruptionSelection
    /**
     * This is null when there are no arguments or no id was stored.
     */
    val assignmentId: String? get() = arguments?.getString("assignmentId")
    /**
     * This is false when the arguments or the key are missing.
     */
    val shouldGoToServer: Boolean get() = arguments?.getBoolean("shouldGoToServer") ?: false

    /**
     * Only the ids go into the arguments bundle. The listener is kept in a plain field and is not
     * part of that bundle.
     */
    constructor(onInterruptionSelection: OnInterruptionSelection, assignmentId: String?, shouldGoToServer: Boolean) : this() {
        this.onInterruptionSelection = onInterruptionSelection
        arguments = bundleOf("assignmentId" to assignmentId, "shouldGoToServer" to shouldGoToServer)
    }

    private lateinit var binding: DialogInterruptionBinding
    private lateinit var interruptionViewModel: InterruptionViewModel
    private lateinit var adapter: InterruptionAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val mainActivity = activity as MainActivity
        binding = DialogInterruptionBinding.inflate(inflater)
        // create() builds a new view model on every call. It does not go through a ViewModelStore.
        interruptionViewModel =
                ViewModelProvider.AndroidViewModelFactory(mainActivity.application)
                        .create(InterruptionViewModel::class.java)


        // The fragment is the lifecycle owner here, so observation lasts until the fragment itself
        // is destroyed.
        interruptionViewModel.getListOfInterruption().observe(this) {list ->

            adapter = InterruptionAdapter(list,object :OnItemClickListener{
                override fun onClick(position:Int) {
                    showDialogComment(
                        mainActivity,
                        object : OnCommentInsertListener {
                            override fun onCommentInsert(comment: String) {
                                // position is the adapter position captured when the row was
                                // bound, and it indexes the same list emission.
                                val result = interruptionViewModel.saveInterruptionFromLocal(comment, list[position],
                                    assignmentId = assignmentId, shouldGoToServer = shouldGoToServer)
                                result.observe(this@InterruptionDialogFragment, {
                                    when (it?.status) {
                                        Status.LOADING -> {
                                            binding.pbLoader.visibility = View.VISIBLE

                                        }
                                        // An error is handled exactly like success: the dialog
                                        // closes and the selection is still reported.
                                        Status.SUCCESS, Status.ERROR-> {
                                            binding.pbLoader.visibility = View.GONE
                                            // The dialog is dismissed first, and then the value
                                            // goes to the callback. If no listener can be found,
                                            // nothing is reported.
                                            dismiss()
                                            onInterruptionSelection?.onInterruptionSelect(list[position].value)
                                        }
                                        Status.LOGOUT -> {
                                            binding.pbLoader.visibility = View.GONE
                                            // The activity is finished first and then asked to
                                            // start login.
                                            mainActivity.finish()
                                            mainActivity.startLogin()

                                        }
                                        // A null status or resource is ignored, and the progress
                                        // bar keeps its current state.
                                        null -> {

                                        }
                                    }
                                })
                            }
                        }
                    )
                }
            })

            binding.rvEquipments.adapter = adapter
        }



        binding.btnCancel.setOnClickListener {
            dismiss()
        }

        return binding.root
    }



    /**
     * Opens a separate comment dialog. Submitting it dismisses the dialog and passes on the
     * entered text, which may be empty. Cancelling with back never calls the listener.
     */
    fun showDialogComment(
        context: Context,
        onCommentInsertListener: OnCommentInsertListener?
    ) {
        val dialog = Dialog(context)
        dialog.setCancelable(true)
        dialog.setContentView(R.layout.dialog_comment)
        val text = dialog.findViewById<View>(R.id.text_des) as EditText
        val btnSubmit = dialog.findViewById<View>(R.id.btn_submit) as MaterialButton
        btnSubmit.setOnClickListener {
            dialog.dismiss()
            if (onCommentInsertListener != null) {
                onCommentInsertListener.onCommentInsert(text.text.toString())
            }
        }
        // Widens the comment dialog to full screen width and lets its height follow the content.
        val window: Window? = dialog.window
        if (window != null) {
            window.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        dialog.show()
    }

    override fun onClick(position: Int) {

    }


    override fun onResume() {
        super.onResume()
        // This runs on every resume, so the interruption dialog fills the screen in both
        // directions.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    companion object{
        /**
         * The host receives the chosen InterruptionTemp value, which is typed as nullable.
         */
        interface OnInterruptionSelection{
            fun onInterruptionSelect(interruption:String?)
        }
    }

}
