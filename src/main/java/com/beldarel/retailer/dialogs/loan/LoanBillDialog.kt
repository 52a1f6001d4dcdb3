/*
 * Shows a loan's current bill in a bottom sheet and uploads a replacement. The flow runs as
 * follows. The picker returns a content uri. onImagePicked copies the uri's content to a cache
 * file and enables submit. Submit passes the file path to the shared LoanViewModel. The observer
 * turns the upload state into a spinner, a toast or a fragment result followed by dismissal. The
 * loan id and the existing bill url come from the arguments set in newInstance.
 */
package com.beldarel.retailer.dialogs.loan

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import com.beldarel.retailer.databinding.DialogLoanBillBinding
import com.beldarel.retailer.network.ApiResponse
import com.beldarel.retailer.utils.loadImage
import com.beldarel.retailer.utils.showToast
import com.beldarel.retailer.view_models.LoanViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.io.File

/**
 * Shows a loan's bill, if it has one, and uploads a new one picked from the device. A successful
 * upload sets the fragment result "LoanBillDialog" with refreshData = true.
 */
class LoanBillDialog : BottomSheetDialogFragment() {

    private val loanViewModel by activityViewModels<LoanViewModel>()
    private lateinit var binding: DialogLoanBillBinding
    /**
     * Set only after a picked image has been copied. Submit does nothing while this is null.
     */
    private var billPath: String? = null

    // The shared view model keeps the last upload result, so only this dialog's own upload counts.
    private var isUploading = false

    /**
     * Registered as a property initializer, so it exists before the fragment is created, as
     * registerForActivityResult requires. A cancelled pick gives a null uri and changes nothing.
     */
    private val pickImageLauncher =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            uri?.let { onImagePicked(it) }
        }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DialogLoanBillBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val loanId = requireArguments().getInt("loanId")
        binding.imageView.loadImage(requireArguments().getString("loanBillUrl"))
        // Stays disabled until onImagePicked has stored a file, so the first press can already
        // send a path.
        binding.btnSubmit.isEnabled = false

        binding.btnSelectBill.setOnClickListener { pickImageLauncher.launch("image/*") }
        binding.btnSubmit.setOnClickListener {
            billPath?.let {
                isUploading = true
                loanViewModel.uploadLoanBill(loanId, it)
            }
        }

        loanViewModel.uploadLoanBillData.observe(viewLifecycleOwner) {
            if (!isUploading) return@observe
            // Only Loading shows the spinner; Error and Success both hide it.
            binding.loadingView.root.visibility =
                if (it is ApiResponse.Loading) View.VISIBLE else View.GONE
            when (it) {
                is ApiResponse.Error -> {
                    isUploading = false
                    context?.showToast(it.errorMessage)
                }
                is ApiResponse.Loading -> {}
                is ApiResponse.Success -> {
                    isUploading = false
                    context?.showToast(it.data?.message)
                    // The fragment that opened the sheet can listen for this key to reload the
                    // loan before the sheet closes.
                    setFragmentResult("LoanBillDialog", bundleOf("refreshData" to true))
                    dismiss()
                }
            }
        }
    }

    // The picked content is copied to a cache file, since the upload reads a file path.
    private fun onImagePicked(uri: Uri) {
        // The timestamp gives each pick its own file name, so an earlier copy is not overwritten.
        val file = File(requireContext().cacheDir, "loan_bill_${System.currentTimeMillis()}.jpg")
        // If the resolver returns no stream, the method returns early, and the previous selection,
        // if any, stays in place.
        requireContext().contentResolver.openInputStream(uri)?.use { input ->
            file.outputStream().use { input.copyTo(it) }
        } ?: return
        billPath = file.absolutePath
        binding.imageView.loadImage(file.absolutePath)
        binding.btnSubmit.isEnabled = true
    }

    companion object {
        @JvmStatic
        fun newInstance(loanId: Int, loanBillUrl: String?) = LoanBillDialog().apply {
            // loanBillUrl may be null, and the sheet then opens with no image loaded.
            arguments = bundleOf("loanId" to loanId, "loanBillUrl" to loanBillUrl)
        }
    }
}
