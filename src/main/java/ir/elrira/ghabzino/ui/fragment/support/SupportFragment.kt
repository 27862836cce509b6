/*
 * Shows a support screen with a searchable, fixed list of question-and-answer items and two
 * contact buttons, one to place a call and one to open a web address. On creation it logs a view
 * event, fills the list through SupportAdapter, and then wires the buttons. Header search text is
 * normalized and passed to the adapter's filter. The adapter must already be attached before any
 * toolbar action runs, because the filter step casts the current adapter.
 */
package ir.elrira.ghabzino.ui.fragment.support

import android.view.LayoutInflater
import android.view.ViewGroup
import databinding.FragmentSupportBinding
import databinding.HeaderBinding
import helper.CallIntentHelper
import ir.elrira.ghabzino.model.applogic.menu.SupportItem
import ir.elrira.ghabzino.ui.adapter.SupportAdapter
import ir.elrira.ghabzino.ui.base.AyanFragment
import ir.elrira.whygoogle.helper.addDivider
import ir.elrira.whygoogle.helper.normalizeText
import ir.elrira.whygoogle.helper.openUrl
import ir.elrira.whygoogle.helper.setupLayoutManager
import ir.elrira.whygoogle.helper.startIntent
import unnamed.AnalyticsLogger

/**
 * Screen for the support section, built on AyanFragment with the FragmentSupportBinding view
 * binding.
 */
class SupportFragment : AyanFragment<FragmentSupportBinding>() {

    /**
     * Method reference matching the (inflater, parent, attachToParent) shape that binding classes
     * generate, so the binding is created from the fragment_support layout.
     */
    override val bindingInflater: Function3<LayoutInflater, ViewGroup?, Boolean, FragmentSupportBinding> =
        FragmentSupportBinding::inflate

    // Filters the support list by the text typed in the header's search field
    override fun getToolbarAction() {
        // The base action runs first. The adapter is then cast to SupportAdapter, which throws if
        // setupSupportAdapter has not yet assigned one.
        super.getToolbarAction()
        (binding.supportRv.adapter as SupportAdapter).filter((headerBinding as? HeaderBinding)?.searchInput?.text.toString().normalizeText())
    }

    /**
     * The title is a fixed constant. The setter discards any assigned value, so the getter always
     * returns the same text.
     */
    override var pageTitle: String
        get() = "پشتیبانی"
        set(value) {}

    /**
     * Computed property: each read builds a new list rather than caching one, and the only read is
     * in setupSupportAdapter.
     */
    private val supportList: List<SupportItem>
        get() {
            // Items appear in the list in the order written here, each pairing a question with its
            // answer text.
            return listOf<SupportItem>(

                SupportItem(
                    "آیا جرائم پرداخت‌شده در سامانه نمونه به صورت آنی تسویه می‌شوند؟",
                    "بله؛ کلیه جرائم پرداخت‌شده در سامانه نمونه به صورت آنی تسویه می‌شوند. به محض اتمام فرآیند پرداخت، خلافی‌ وسیله نقلیه شما از لیست جرائم پلیس راهور حذف می‌شود."
                ),
                SupportItem(
                    "برای استعلام و پرداخت خلافی چه روش‌هایی وجود دارد؟",
                    "\"برای استعلام و پرداخت خلافی دو راه پیش روی شما قرار دارد:\n" +
                            "- خلافی با جزئیات\n" +
                            "- خلافی تجمیعی\""
                ),

                SupportItem(
                    "آیا پرداخت خلافی یا سایر قبوض با اعتبار حساب کاربری نمونه امکان‌پذیر است؟",
                    "خیر؛ استفاده از مبلغ اعتبار تنها برای انجام استعلام امکان‌پذیر است. برای پرداخت قبوض، خلافی و سایر صورتحساب‌ها باید از طریق درگاه بانکی اقدام کنید. "
                ),
                SupportItem(
                    "آیا امکان مشاهده سوابق استعلام‌ها و پرداخت‌ها وجود دارد؟",
                    "بله؛ کاربران سامانه نمونه می‌توانند با مراجعه به بخش سوابق، کلیه پرداخت‌های پیشین خود را مشاهده کنند. همچنین سوابق پرداخت‌ها و استعلام‌های خدمات پلیس مثل استعلام خلافی در صفحه همان خدمت قابل دسترسی است."
                ),
                SupportItem(
                    "آیا می‌توان بدون داشتن کد ملی و شماره موبایل مالک، استعلام خلافی با پلاک را انجام داد؟",
                    "بله؛ شما می‌توانید با انتخاب گزینه خلافی تجمیعی، بدون نیاز به اطلاعات مالک، استعلام خلافی وسیله نقلیه را انجام دهید."
                ),
                SupportItem(
                    "پیگیری پرداخت اشتباه جریمه به چه صورت است؟",
                    "در صورت پرداخت اشتباه جریمه، به مرکز اجرائیات پلیس راهور مراجعه کنید و برای استرداد وجه پرداختی اقدام کنید."
                ),
                SupportItem(
                    "آیا امکان انتقال مبلغ اعتبار استعلام خلافی به یک حساب کاربری دیگر در سامانه نمونه وجود دارد؟",
                    "خیر؛ مبلغ اعتبار هر حساب کاربری تنها در همان حساب قابل استفاده است."
                ),
                SupportItem(
                    "اگر به هر دلیلی قبضی دوباره پرداخت شود چه باید کرد؟",
                    "با توجه به زیرساخت کاملا خودکار پرداخت قبوض در کشور، مبلغ کلیه پرداخت‌های تکراری، به عنوان بستانکاری روی قبض دوره بعد مشترکین اعمال می‌شود."
                ),
                SupportItem(
                    "چه مدت پس از پرداخت بدهی تلفن ثابت،‌ مجددا خط تلفن وصل خواهد شد؟",
                    "تسویه بدهی تلفن ثابت در سامانه نمونه به صورت آنی انجام می‌شود؛ اما وصل شدن تلفن ثابت از سمت اداره مخابرات ممکن است تا ۷۲ ساعت زمان ببرد. شما می‌توانید برای اتصال سریع‌تر، با اداره مخابرات منطقه خود تماس گرفته و کد پیگیری را به اپراتور مربوطه اعلام کنید."
                ),
                SupportItem(
                    "تفاوت قبض میان‌دوره و پایان‌دوره تلفن ثابت یا تلفن همراه چیست؟",
                    "\"قبض پایان دوره آخرین کارکرد تلفن ثابت شما و قبض میان‌دوره مجموع هزینه کارکرد تلفن ثابت را تا لحظه استعلام نمایش می‌دهد. \nدر صورت پرداخت قبض میان‌دوره، بدهی شما (شامل قبض پایان‌دوره قبل) به صورت کامل تسویه می‌شود.\""
                ),
                SupportItem(
                    "چه زمانی پس از پرداخت بدهی، سیم‌کارت قطع‌شده وصل خواهد شد؟",
                    "اپراتور همراه اول تا ۱ ساعت پس از پرداخت بدهی، سیم‌کارت مشترک را وصل می‌کند؛ اما انجام این امر از سوی اپراتورهای رایتل و ایرانسل ممکن است تا ۴۸ ساعت زمان ببرد."
                ),

                )
        }

    /**
     * Order matters. The adapter is attached before the click listeners are set, and both happen
     * after the base onCreate has prepared the binding.
     */
    override fun onCreate() {
        super.onCreate()
        // Recorded once per creation of the screen, before any list or button setup.
        AnalyticsLogger.logEvent("seeSupportScreen")
        setupSupportAdapter()
        setupActions()
    }

    /**
     * Each button logs its own analytics event before starting its action, so a click is logged
     * even if the launch then fails.
     */
    private fun setupActions() {
        binding.callBtn.root.setOnClickListener {
            AnalyticsLogger.logEvent("support_call_btn")
            // The activity is fetched once so that the same reference both builds the call intent
            // and starts it.
            val mainActivityRef = mainActivity()
            startIntent(
                CallIntentHelper.makeCallIntent(mainActivityRef),
                mainActivityRef
            )
        }
        // Opens a fixed web address through the openUrl extension, using the hosting activity as
        // context.
        binding.telegramBtn.root.setOnClickListener {
            AnalyticsLogger.logEvent("support_telegram_btn")
            "https://t.me/example_support".openUrl(mainActivity())
        }
    }

    /**
     * Layout manager and divider are configured before the adapter is assigned. delayedTransition
     * is likewise called before the list content is set.
     */
    private fun setupSupportAdapter() {
        binding.supportRv.setupLayoutManager()
        binding.supportRv.addDivider()
        delayedTransition()
        // Created from a fresh copy of supportList. Filtering later works on this adapter
        // instance.
        binding.supportRv.adapter = SupportAdapter(supportList)
    }
}
