/*
 * Shows a fixed support screen inside the result-fragment shell: a scrolling list of
 * question-and-answer items and two header rows that each start an outside action on click. The
 * base class asks for inquiry history, payment-detail visibility and a total amount, and this
 * screen answers with null or false. initInsiderView fills the content binding: it sets up the
 * list with the items from supportList, then wires each header's click to a companion helper. Each
 * helper works through the fragment's mainActivity.
 */
package ir.elrira.ghabzino.ui.fragment.menu

import android.view.LayoutInflater
import android.view.View
import ir.elrira.ghabzino.ui.base.BaseResultFragment
import unnamed.DrawableResources
import unnamed.Inquiry
import unnamed.InputLayoutUtils
import ir.elrira.ghabzino.ui.adapter.SupportAdapter
import unnamed.SupportContentBinding
import ir.elrira.ghabzino.model.applogic.menu.SupportItem
import unnamed.setupRecyclerView as configRecyclerView
import unnamed.initHeaderIcon

class SupportFragment : BaseResultFragment<SupportContentBinding>() {
    /**
     * Null means no inquiry record is tied to this screen.
     */
    override val inquiryHistory: Inquiry?
        get() = null

    /**
     * False is reported because the screen has no payment to show.
     */
    override val paymentDetailsVisibility: Boolean
        get() = false

    /**
     * Null pairs with the false visibility above, so no total amount is supplied.
     */
    override val totalPaymentAmount: Long?
        get() = null

    /**
     * The base class inflates the inner content through this function reference; each read returns
     * the generated inflate of SupportContentBinding.
     */
    override val binder: (LayoutInflater) -> SupportContentBinding
        get() = SupportContentBinding::inflate

    /**
     * Receives the binding the base class has already inflated, so all views referenced here exist
     * when this runs.
     */
    override fun initInsiderView(insiderContentBinding: SupportContentBinding) {
        insiderContentBinding.apply {
            supportRecyclerView.apply {
                // Alias of the imported setupRecyclerView extension, applied to the RecyclerView
                // as receiver before its adapter is set.
                configRecyclerView()
                // supportList is a getter, so this read builds a new list of eleven items and
                // hands that instance to the adapter.
                adapter = SupportAdapter(supportList)
            }

            // The lambda receives the clicked View as it and passes the fragment explicitly,
            // because the companion helpers have no fragment receiver.
            contactSupportView.initHeaderIcon(
                name = "تماس با پشتیبانی",
                iconResId = DrawableResources.ic_about_us_contact_number,
                action = {
                    contactNumberAction(this@SupportFragment, it)
                }
            )

            // Same wiring as the contact header, routed to telegramAction instead.
            telegramView.initHeaderIcon(
                name = "ارتباط تلگرامی",
                iconResId = DrawableResources.ic_about_us_telegram,
                action = {
                    telegramAction(this@SupportFragment, it)
                }
            )
        }
    }

    /**
     * Left empty because this screen has no confirm step; the shared button callback has nothing
     * to do.
     */
    override fun onConfirmAndContinueBtnClicked() {}

    /**
     * Item order here is the display order. The second answer contains escaped quote marks and
     * newline escapes that form part of its text.
     */
    private val supportList: List<SupportItem>
        get() {
            return listOf(
                SupportItem(
                    question = "آیا جرائم پرداخت‌شده در سامانه نمونه به صورت آنی تسویه می‌شوند؟",
                    answer = "بله؛ کلیه جرائم پرداخت‌شده در سامانه نمونه به صورت آنی تسویه می‌شوند. به محض اتمام فرآیند پرداخت، خلافی‌ وسیله نقلیه شما از لیست جرائم پلیس راهور حذف می‌شود."
                ),
                SupportItem(
                    question = "برای استعلام و پرداخت خلافی چه روش‌هایی وجود دارد؟",
                    answer = "\"برای استعلام و پرداخت خلافی دو راه پیش روی شما قرار دارد:\n- خلافی با جزئیات\n- خلافی تجمیعی\""
                ),
                SupportItem(
                    question = "آیا پرداخت خلافی یا سایر قبوض با اعتبار حساب کاربری نمونه امکان‌پذیر است؟",
                    answer = "خیر؛ استفاده از مبلغ اعتبار تنها برای انجام استعلام امکان‌پذیر است. برای پرداخت قبوض، خلافی و سایر صورتحساب‌ها باید از طریق درگاه بانکی اقدام کنید. "
                ),
                SupportItem(
                    question = "آیا امکان مشاهده سوابق استعلام‌ها و پرداخت‌ها وجود دارد؟",
                    answer = "بله؛ کاربران سامانه نمونه می‌توانند با مراجعه به بخش سوابق، کلیه پرداخت‌های پیشین خود را مشاهده کنند. همچنین سوابق پرداخت‌ها و استعلام‌های خدمات پلیس مثل استعلام خلافی در صفحه همان خدمت قابل دسترسی است."
                ),
                SupportItem(
                    question = "آیا می‌توان بدون داشتن کد ملی و شماره موبایل مالک، استعلام خلافی با پلاک را انجام داد؟",
                    answer = "بله؛ شما می‌توانید با انتخاب گزینه خلافی تجمیعی، بدون نیاز به اطلاعات مالک، استعلام خلافی وسیله نقلیه را انجام دهید."
                ),
                SupportItem(
                    question = "پیگیری پرداخت اشتباه جریمه به چه صورت است؟",
                    answer = "در صورت پرداخت اشتباه جریمه، به مرکز اجرائیات پلیس راهور مراجعه کنید و برای استرداد وجه پرداختی اقدام کنید."
                ),
                SupportItem(
                    question = "آیا امکان انتقال موجودی «کیف پول» به حساب کاربری دیگر در سامانه نمونه وجود دارد؟",
                    answer = "خیر، مبلغ موجودی «کیف پول» هر حساب کاربری تنها در همان حساب قابل استفاده است."
                ),
                SupportItem(
                    question = "اگر به هر دلیلی قبضی دوباره پرداخت شود چه باید کرد؟",
                    answer = "با توجه به زیرساخت کاملا خودکار پرداخت قبوض در کشور، مبلغ کلیه پرداخت‌های تکراری، به عنوان بستانکاری روی قبض دوره بعد مشترکین اعمال می‌شود."
                ),
                SupportItem(
                    question = "چه مدت پس از پرداخت بدهی تلفن ثابت،‌ مجددا خط تلفن وصل خواهد شد؟",
                    answer = "تسویه بدهی تلفن ثابت در سامانه نمونه به صورت آنی انجام می‌شود؛ اما وصل شدن تلفن ثابت از سمت اداره مخابرات ممکن است تا ۷۲ ساعت زمان ببرد. شما می‌توانید برای اتصال سریع‌تر، با اداره مخابرات منطقه خود تماس گرفته و کد پیگیری را به اپراتور مربوطه اعلام کنید."
                ),
                SupportItem(
                    question = "تفاوت قبض پایان‌دوره و میان‌دوره در تلفن ثابت و تلفن همراه چیست؟",
                    answer = "پایان‌دوره مبلغ آخرین قبض صادرشده است اما میان‌دوره برابر با مبلغ آخرین قبض صادرشده به‌علاوه‌ی مبلغ هزینه‌ها تا لحظه‌ی استعلام است. درصورت پرداخت قبض میان‌دوره بدهی شما به‌صورت کامل تسویه می‌شود."
                ),
                SupportItem(
                    question = "چه مدت پس از پرداخت بدهی، سیم‌کارت قطع‌شده وصل خواهد شد؟",
                    answer = "فرآیند وصل‌کردن خط پس از پرداخت بدهی، برای اپراتورهای همراه اول و ایرانسل به‌صورت آنی (حداکثر 1 ساعت) و برای اپراتور رایتل حداکثر تا ۲ روز کاری انجام خواهد شد."
                )
            )
        }

    /**
     * Both helpers take the clicked view to match the click lambda's shape but never read it; all
     * work goes through the fragment's mainActivity.
     */
    companion object {
        private fun contactNumberAction(supportFragment: SupportFragment, view: View) {
            // The value returned by getSupportPhoneNumber is passed unchanged to callPhoneNumber,
            // and both calls use the same activity.
            val dialIntent = InputLayoutUtils.getSupportPhoneNumber(supportFragment.mainActivity)
            InputLayoutUtils.callPhoneNumber(supportFragment.mainActivity, dialIntent)
        }

        private fun telegramAction(supportFragment: SupportFragment, view: View) {
            // Opens the fixed channel address with the activity as context, passing null for the
            // third argument.
            InputLayoutUtils.openUrl("https://t.me/example_support", supportFragment.mainActivity, null)
        }
    }
}
