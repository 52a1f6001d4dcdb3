/*
 * Recomputes a loan total and a per-instalment amount each time the user edits the price, down
 * payment, processing fees, interest rate, number of EMIs or payment frequency. Every input
 * listener calls calculateLoanAmount. That method stores the rounded total in loanAmount and then
 * always calls calculateEmiAmount, which reads that field, so the loan step must run first. Both
 * result rows stay hidden unless a loan total exists and the EMI count is positive.
 */
package com.beldarel.retailer.activities.loan

import android.os.Bundle
import androidx.core.widget.doAfterTextChanged
import com.beldarel.retailer.R
import com.beldarel.retailer.activities.BaseActivity
import com.beldarel.retailer.databinding.ActivityEmiCalculatorBinding
import com.beldarel.retailer.utils.gone
import com.beldarel.retailer.utils.isDouble
import com.beldarel.retailer.utils.isNumeric
import com.beldarel.retailer.utils.visible
import kotlin.math.roundToInt

class EmiCalculatorActivity : BaseActivity() {

    /**
     * Rounded total to repay. It is null whenever the inputs fail validation, and
     * calculateEmiAmount treats null as "nothing to show".
     */
    private var loanAmount: Int? = null

    private lateinit var binding: ActivityEmiCalculatorBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEmiCalculatorBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyPaddingForSystemViews()
        // These defaults are set before setListeners runs, so they trigger no calculation.
        binding.etInterestRate.setText("0")
        binding.dropdownFrequency.setText("Monthly")
        setListeners()
    }

    private fun setListeners() {
        binding.toolbar.setNavigationOnClickListener { finish() }

        binding.etProcessingFees.editText!!.doAfterTextChanged {
            calculateLoanAmount()
        }
        binding.etMobilePrice.editText!!.doAfterTextChanged {
            calculateLoanAmount()
        }
        binding.etDownPayment.editText!!.doAfterTextChanged {
            calculateLoanAmount()
        }
        binding.etInterestRate.editText!!.doAfterTextChanged {
            calculateLoanAmount()
        }
        binding.dropdownFrequency.autoCompleteTxtView.doAfterTextChanged {
            calculateLoanAmount()
        }
        binding.etNumberOfEMIs.editText!!.doAfterTextChanged {
            calculateLoanAmount()
        }
    }

    // Number of EMI periods per year for the selected frequency
    private fun getFrequencyDivisor(): Int {
        // Any unrecognised frequency text is treated as monthly.
        return when (binding.dropdownFrequency.text.lowercase()) {
            "monthly" -> 12
            "weekly" -> 52
            "yearly" -> 1
            "daily" -> 365
            else -> 12
        }
    }

    private fun calculateLoanAmount() {
        // Fetch the values or default to "0" for empty fields
        val downPayment = binding.etDownPayment.getText("0")
        val interestRate = binding.etInterestRate.getText("0")
        val numberOfEmi = binding.etNumberOfEMIs.getText("0")
        // Cleared first, so inputs that are no longer valid show no out-of-date amounts.
        loanAmount = null

        if (downPayment.isBlank() || !downPayment.isNumeric()) {
            binding.tvLoanAmount.setText("")
        } else {
            // Unlike the other fields, mobile price is read with no default, so a blank price
            // fails the check below.
            val mobilePrice = binding.etMobilePrice.getText()
            val processingFees = binding.etProcessingFees.getText("0")

            // Check for valid inputs for mobile price, processing fees, interest rate and number of EMIs
            if (!mobilePrice.isBlank() && mobilePrice.isNumeric() &&
                !processingFees.isBlank() && processingFees.isNumeric() &&
                interestRate.isDouble() && numberOfEmi.isNumeric()
            ) {
                // Simple interest over the loan term in years. Example: price 10000, down payment
                // 2000, fees 500, rate 12 and 6 monthly EMIs give principal 8000 and interest 8000
                // × 0.12 × 6/12 = 480, so the total is 8000 + 500 + 480 = 8980.
                loanAmount = (mobilePrice.toInt() - downPayment.toInt() + processingFees.toInt() +
                        ((mobilePrice.toInt() - downPayment.toInt()) *
                                (interestRate.toDouble() / 100) * (numberOfEmi.toDouble() / getFrequencyDivisor()))).roundToInt()
                binding.tvLoanAmount.setText(getString(R.string.rupee_template, loanAmount))
            }
        }

        // Trigger the EMI calculation
        calculateEmiAmount()
    }

    private fun calculateEmiAmount() {
        val numberOfEmi = binding.etNumberOfEMIs.getText()
        // Rejecting a count of zero or less here keeps the division below from dividing by zero.
        if (numberOfEmi.isBlank() || !numberOfEmi.isNumeric() || numberOfEmi.toInt() <= 0 || loanAmount == null) {
            binding.tvEmiAmount.setText("")
            binding.llEmiAmount.gone()
            binding.llLoanAmount.gone()
        }else{

            if(loanAmount!=null){
                // Integer division drops the remainder. In the example, 8980 / 6 shows 1496, and
                // six instalments sum to 8976. The frequency text follows a slash.
                binding.tvEmiAmount.setText(
                    getString(R.string.rupee_template, loanAmount!!/ numberOfEmi.toInt())
                            + "/" + binding.dropdownFrequency.text
                )
                binding.llEmiAmount.visible()
                binding.llLoanAmount.visible()
            }

        }
    }



}
